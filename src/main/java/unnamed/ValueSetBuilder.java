/*
 * Builds the Pangle bridge's value set (com.bykv ValueSet, a stand-in the code only passes along):
 * ResultBuilder uses an empty one when no values were given.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {
    private ValueSetBuilder() {
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSet build() {
        return new ValueSet() {
        };
    }
}
