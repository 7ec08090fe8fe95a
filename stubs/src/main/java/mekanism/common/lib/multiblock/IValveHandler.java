// Stand-in for Mekanism: a multiblock with ports (valves) on its shell.
package mekanism.common.lib.multiblock;

import java.util.Collection;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public interface IValveHandler {
    /**
     * Only the position and outward side are held in this stub. Mekanism's ValveData also tracks
     * whether the valve has recently moved contents.
     */
    class ValveData {
        public final BlockPos location;
        public final Direction side;

        public ValveData(BlockPos location, Direction side) {
            this.location = location;
            this.side = side;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ValveData other && location.equals(other.location) && side == other.side;
        }

        @Override
        public int hashCode() {
            return Objects.hash(location, side);
        }

        @Override
        public String toString() {
            return "ValveData[" + location + ", " + side + "]";
        }
    }
}
