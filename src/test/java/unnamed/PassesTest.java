/*
 * Checks two bitsliced passes by filling every field of a BitsliceState with seeded random longs,
 * running one pass in place and comparing lanes afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

/** Each pass runs its network once over a BitsliceState, in place. */
public class PassesTest {

    /**
     * setLong needs every declared field to take a long. The same seed always gives the same
     * values, so two calls with one seed build identical states.
     */
    private static BitsliceState randomState(long seed) throws Exception {
        BitsliceState state = new BitsliceState();
        Random random = new Random(seed);
        for (Field field : BitsliceState.class.getDeclaredFields()) {
            field.setLong(state, random.nextLong());
        }
        return state;
    }

    @Test
    public void bitsliceTransformLeavesAfEqualToAAndNotQ() throws Exception {
        for (long seed = 1; seed <= 8; seed++) {
            BitsliceState state = randomState(seed);
            new BitsliceTransform(state).transform(null, null);
            assertEquals(state.a & ~state.q, state.af);
        }
    }

    @Test
    public void cipherRoundKeepsTheLanesItOnlyReads() throws Exception {
        for (long seed = 1; seed <= 8; seed++) {
            BitsliceState state = randomState(seed);
            // Built from the same seed as state, so before is a field-for-field copy that keeps
            // the values from before the round.
            BitsliceState before = randomState(seed);
            new CipherRound(state).transform(new byte[0], new byte[0]);
            for (String lane : "D L v f br V ad h aL bi t cf ax bn x bl".split(" ")) {
                Field field = BitsliceState.class.getDeclaredField("lane_" + lane);
                // The lane name is the assertion message, so a failure names the lane that
                // changed.
                assertEquals(lane, field.getLong(before), field.getLong(state));
            }
            // Compares lane_aD with the expression computed from the other lanes as they stand
            // after the round.
            assertEquals(state.lane_s ^ (state.lane_ay | (state.lane_bZ ^ (state.lane_y & ~state.lane_aI))), state.lane_aD);
        }
    }
}
