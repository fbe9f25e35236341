/*
 * Finds a PromoKind's position by a linear search over values(). For example, RATE gives 1, and
 * null matches nothing and gives -1.
 */
package app.promo;

public class PromoKinds {

    public static int indexOf(PromoKind needle){
        PromoKind[] hs = PromoKind.values();
        for(int i = 0; i < hs.length; ++i){
            if(hs[i].equals(needle))
                return i;
        }
        return -1;
    }

}
