/*
 * Orders byte arrays by length first, then by the first differing signed byte.
 */
package fontloader;

import java.util.Comparator;

final class ByteArrayComparator implements Comparator<byte[]> {

    @Override
    public int compare(byte[] left, byte[] right) {
        return compareBytes(left, right);
    }

    public int compareBytes(byte[] left, byte[] right) {
        int i = 0;
        // Arrays of different lengths return the length difference without reading any byte (3
        // against 5 gives -2). Equal lengths return the first signed byte difference, or 0 if all
        // bytes match.
        if (left.length == right.length) {
            i = 0;
            while (i < left.length) {
                if (left[i] != right[i]) {
                    return left[i] - right[i];
                }
                ++i;
            }
            i = 0;
        } else {
            i = left.length - right.length;
        }
        return i;
    }
}
