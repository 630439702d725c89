// Stands in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.Shapes;

public class Level {
    private static final BlockState AIR = new Block(false, Shapes.m_83040_()).m_49966_();

    public final RandomSource f_46441_ = new RandomSource();
    public final List<LivingEntity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public <T extends LivingEntity> List<T> m_143280_(EntityTypeTest<T> test, Predicate<? super T> filter) { return entities.stream().filter(test.type()::isInstance).map(test.type()::cast).filter(filter).toList(); }

    // Walks the segment in thousandths and stops in the first cell whose collision shape is not empty.
    public HitResult m_45547_(ClipContext context) {
        Vec3 step = context.from().m_82505_(context.to()).m_82542_(0.001, 0.001, 0.001);
        Vec3 point = context.from();
        for (int i = 0; i <= 1000; i++, point = point.m_82549_(step)) {
            BlockPos cell = new BlockPos((int) Math.floor(point.f_82479_), (int) Math.floor(point.f_82480_), (int) Math.floor(point.f_82481_));
            // Any non-empty shape counts as a full hit here and gives no location; Minecraft's
            // clip tests the ray against the shape.
            if (m_8055_(cell).m_60812_(this, cell) != Shapes.m_83040_()) {
                return new HitResult(HitResult.Type.BLOCK);
            }
        }
        return new HitResult(HitResult.Type.MISS);
    }
}
