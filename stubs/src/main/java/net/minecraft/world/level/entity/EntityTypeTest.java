// Stands in for Minecraft.
package net.minecraft.world.level.entity;

/**
 * Only stores the class in this stub, which is a one-parameter record, unlike Minecraft, where
 * EntityTypeTest is a two-parameter interface.
 */
public record EntityTypeTest<T>(Class<T> type) {
    public static <T> EntityTypeTest<T> m_156916_(Class<T> type) { return new EntityTypeTest<>(type); }
}
