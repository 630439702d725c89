/*
 * Decides the value isVisible returns for a server player and a mob. A horizontal direction test
 * comes first, then an effect check and hasAnyDirectPaths, which traces eight rays from a small
 * cube around a point raised above the player to the matching corners of the mob's box. Each ray
 * gets a level clip and a short cell-by-cell walk in hasDirectPath, whose stop test uses ignore.
 */
package net.pridatra.tiny_lib.util;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

import org.jetbrains.annotations.NotNull;

public class TinyLibUtil {

    private static final float viewpointOffset = 0.15f;


    /**
     * Sign pattern of each ray start; entry i pairs with corner i from getTargetPoints, where -1
     * picks f_82288_, f_82289_ or f_82290_ and +1 picks f_82291_, f_82292_ or f_82293_, so both
     * arrays must keep this order.
     */
    private static final Vec3[] offsets = new Vec3[]{
            new Vec3(-1, -1, -1),
            new Vec3(-1, -1,  1),
            new Vec3(-1,  1, -1),
            new Vec3(-1,  1,  1),
            new Vec3( 1,  1, -1),
            new Vec3( 1,  1,  1),
            new Vec3( 1, -1,  1),
            new Vec3( 1, -1, -1)
    };

    /**
     * Returns true only if the horizontal test passes, the player lacks the f_19610_ effect and
     * hasAnyDirectPaths returns false, that is, some ray's clip missed or its walk returned null.
     */
    public static boolean isVisible(ServerPlayer player, Mob target) {
        var direction = player.m_20182_().m_82505_(target.m_20182_()).m_82541_();
        var flatDirection = new Vec3(direction.f_82479_, 0, direction.f_82481_);

        if (flatDirection.m_82526_(player.m_20154_()) < 0.0) {
            return false;
        }
        return !player.m_21023_(MobEffects.f_19610_) && !hasAnyDirectPaths(player, target);
    }

    /**
     * Returns true only when all eight rays pass both tests: the clip does not report MISS and
     * hasDirectPath returns non-null. The first ray failing either test ends the method with
     * false, skipping the rest.
     */
    public static boolean hasAnyDirectPaths(ServerPlayer player, LivingEntity target) {
        var pos = new Vec3(
                player.m_20185_(),
                player.m_20186_() + 1.62f,
                player.m_20189_()
        );

        var targetPoints = getTargetPoints(target);

        for (int i = 0; i < offsets.length; i++) {

            var p = pos.m_82549_(offsets[i].m_82542_(viewpointOffset, viewpointOffset, viewpointOffset));
            if (player.m_9236_().m_45547_(
                    new ClipContext(
                            p,
                            targetPoints[i],
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE,
                            player)
            ).m_6662_() == HitResult.Type.MISS) {
                return false;
            }
            if (hasDirectPath(player,player.m_9236_(),p, targetPoints[i], pStopPos -> {
                BlockState state = player.m_9236_().m_8055_(pStopPos);
                return !ignore(state, player.m_9236_(), pStopPos);
            }) == null) {
                return false;
            }
        }

        return true;
    }

    @NotNull
    private static Vec3[] getTargetPoints(LivingEntity target) {
        var targetBox = target.m_20191_();
        return new Vec3[] {
                new Vec3(targetBox.f_82288_, targetBox.f_82289_, targetBox.f_82290_),
                new Vec3(targetBox.f_82288_, targetBox.f_82289_, targetBox.f_82293_),
                new Vec3(targetBox.f_82288_, targetBox.f_82292_, targetBox.f_82290_),
                new Vec3(targetBox.f_82288_, targetBox.f_82292_, targetBox.f_82293_),
                new Vec3(targetBox.f_82291_, targetBox.f_82292_, targetBox.f_82290_),
                new Vec3(targetBox.f_82291_, targetBox.f_82292_, targetBox.f_82293_),
                new Vec3(targetBox.f_82291_, targetBox.f_82289_, targetBox.f_82293_),
                new Vec3(targetBox.f_82291_, targetBox.f_82289_, targetBox.f_82290_)
        };
    }

    /**
     * Steps through the grid cells on the segment from start to end, one boundary per pass,
     * testing the start cell and each entered cell with stopPredicate. The first cell that passes
     * yields a level clip from the current point to end; reaching the end cell or using up the
     * steps yields null.
     */
    private static HitResult hasDirectPath(LivingEntity entity, Level level, Vec3 start, Vec3 end, Predicate<BlockPos> stopPredicate) {
        int x1 = (int) Math.floor(start.f_82479_);
        int y1 = (int) Math.floor(start.f_82480_);
        int z1 = (int) Math.floor(start.f_82481_);

        int x2 = (int) Math.floor(end.f_82479_);
        int y2 = (int) Math.floor(end.f_82480_);
        int z2 = (int) Math.floor(end.f_82481_);

        BlockPos p = new BlockPos(x1,y1,z1);

        if (stopPredicate.test(p)) {
            return level.m_45547_(
                    new ClipContext(
                            start,
                            end,
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE,
                            entity)
            );
        }

        int stepsLeft = 5;

        // The post-decrement test passes for 5 down to 0, so at most six crossings are made.
        while (stepsLeft-- >= 0) {
            if (x1 == x2 && y1 == y2 && z1 == z2) {
                return null;
            }

            boolean hasNextX = true;
            boolean hasNextY = true;
            boolean hasNextZ = true;

            double nextX = Double.POSITIVE_INFINITY;
            double nextY = Double.POSITIVE_INFINITY;
            double nextZ = Double.POSITIVE_INFINITY;

            // Moving up, the next boundary is the cell's upper edge; moving down, its own lower
            // edge; an axis already in the end cell gets an infinite fraction.
            if (x2 > x1) {
                nextX = x1 + 1;
            } else if (x2 < x1) {
                nextX = x1;
            } else {
                hasNextX = false;
            }

            if (y2 > y1) {
                nextY = y1 + 1;
            } else if (y2 < y1) {
                nextY = y1;
            } else {
                hasNextY = false;
            }

            if (z2 > z1) {
                nextZ = z1 + 1;
            } else if (z2 < z1) {
                nextZ = z1;
            } else {
                hasNextZ = false;
            }

            double dx = end.f_82479_ - start.f_82479_;
            double dy = end.f_82480_ - start.f_82480_;
            double dz = end.f_82481_ - start.f_82481_;

            // Fraction of the remaining segment at which each boundary is reached: start x 3.4
            // toward end x 5.4 gives (4 - 3.4) / 2 = 0.3.
            double maxX = hasNextX ? (nextX - start.f_82479_) / dx : Double.POSITIVE_INFINITY;
            double maxY = hasNextY ? (nextY - start.f_82480_) / dy : Double.POSITIVE_INFINITY;
            double maxZ = hasNextZ ? (nextZ - start.f_82481_) / dz : Double.POSITIVE_INFINITY;

            // -0.0 == 0.0 in Java, so any zero fraction is caught, as when the point sits exactly
            // on the lower boundary it heads toward, like x 3.0 going lower. The negative value
            // wins below and forces that axis to step.
            if (maxX == -0.0) maxX = -0.0001;
            if (maxY == -0.0) maxY = -0.0001;
            if (maxZ == -0.0) maxZ = -0.0001;

            Direction hitDirection;
            // The smallest fraction picks the axis to cross; x loses ties to y or z, and y loses
            // ties to z.
            if (maxX < maxY && maxX < maxZ) {
                hitDirection = x2 > x1 ? Direction.WEST : Direction.EAST;
                start = new Vec3(nextX, start.f_82480_ + dy * maxX, start.f_82481_ + dz * maxX);
            } else if (maxY < maxZ) {
                hitDirection = y2 > y1 ? Direction.DOWN : Direction.UP;
                start = new Vec3(start.f_82479_ + dx * maxY, nextY, start.f_82481_ + dz * maxY);
            } else {
                hitDirection = z2 > z1 ? Direction.NORTH : Direction.SOUTH;
                start = new Vec3(start.f_82479_ + dx * maxZ, start.f_82480_ + dy * maxZ, nextZ);
            }

            // After a step toward lower values the point sits on the old cell's lower face, where
            // flooring still gives the old cell. Subtracting 1 enters the new cell: from x 3.4
            // heading down, the point becomes 3.0 and the cell becomes 2.
            x1 = (int) Math.floor(start.f_82479_) - (hitDirection == Direction.EAST ? 1 : 0);
            y1 = (int) Math.floor(start.f_82480_) - (hitDirection == Direction.UP ? 1 : 0);
            z1 = (int) Math.floor(start.f_82481_) - (hitDirection == Direction.SOUTH ? 1 : 0);

            p = new BlockPos(x1,y1,z1);

            if (stopPredicate.test(p)) {
                return level.m_45547_(
                        new ClipContext(
                                start,
                                end,
                                ClipContext.Block.COLLIDER,
                                ClipContext.Fluid.NONE,
                                entity)
                );
            }
        }
        return null;
    }

    /**
     * Returns true, letting the walk pass, for blocks failing m_60815_ or m_60804_, the UPPER door
     * half, blocks whose default state fails m_60815_, and blocks whose m_60812_ equals
     * Shapes.m_83040_(); a lower door half returns false whatever its shape.
     */
    public static boolean ignore(BlockState blockState, Level world, BlockPos pos) {
        if (!blockState.m_60815_() || !blockState.m_60804_(world, pos)) {
            return true;
        }

        Block block = blockState.m_60734_();
        if (block instanceof DoorBlock) {
            return blockState.m_61143_(DoorBlock.f_52730_) == DoubleBlockHalf.UPPER;
        } else {
            if (!block.m_49966_().m_60815_()) {
                return true;
            }

            return blockState.m_60812_(world, pos) == Shapes.m_83040_();
        }
    }
}
