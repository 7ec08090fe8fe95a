// Stand-in for Mekanism: the description and attributes a Mekanism block is built from.
package mekanism.common.content.blocktype;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mekanism.api.text.ILangEntry;
import mekanism.common.block.attribute.Attribute;
import mekanism.common.block.attribute.AttributeState;

import org.jetbrains.annotations.Nullable;

public class BlockType {
    private final ILangEntry description;
    private final Map<Class<? extends Attribute>, Attribute> attributes = new LinkedHashMap<>();

    public BlockType(ILangEntry description) {
        this.description = description;
    }

    public ILangEntry getDescription() {
        return description;
    }

    @Nullable
    public <ATTRIBUTE extends Attribute> ATTRIBUTE get(Class<ATTRIBUTE> type) {
        return type.cast(attributes.get(type));
    }

    public List<AttributeState> getStateAttributes() {
        List<AttributeState> list = new ArrayList<>();
        for (Attribute attribute : attributes.values()) {
            if (attribute instanceof AttributeState state) {
                list.add(state);
            }
        }
        return list;
    }

    void add(Attribute attribute) {
        attributes.put(attribute.getClass(), attribute);
    }

    void remove(Class<? extends Attribute> type) {
        attributes.remove(type);
    }
}
