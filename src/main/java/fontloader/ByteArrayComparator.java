package fontloader;

import java.util.Comparator;

final class ByteArrayComparator implements Comparator<byte[]> {

    @Override
    public int compare(byte[] object, byte[] object2) {
        return compareBytes(object, object2);
    }

    public int compareBytes(byte[] bs, byte[] bs2) {
        int i = 0;
        // Shorter arrays sort first regardless of content. Equal lengths compare bytewise as
        // signed values, e.g. {-1} before {0}.
        if (bs.length == bs2.length) {
            i = 0;
            while (i < bs.length) {
                if (bs[i] != bs2[i]) {
                    return bs[i] - bs2[i];
                }
                ++i;
            }
            i = 0;
        } else {
            i = bs.length - bs2.length;
        }
        return i;
    }
}
