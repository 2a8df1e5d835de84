/*
 * Declares one method that reads an input array and writes an output array.
 */
package unnamed;

/**
 * One pass over a state that the implementation holds; the arrays are the pass's byte input and
 * output.
 */
interface StateTransform {
    void transform(byte[] input, byte[] output);
}
