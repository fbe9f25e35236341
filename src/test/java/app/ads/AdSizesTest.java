/*
 * Checks AdSizes value equality and PromoKinds index lookup with plain JUnit, without a
 * Robolectric runner.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;

import app.promo.PromoKind;
import app.promo.PromoKinds;

public class AdSizesTest {

    @Test
    public void sizesCompareByWidthAndHeight() {
        assertEquals(320, AdSizes.BANNER.getWidth());
        assertEquals(50, AdSizes.BANNER.getHeight());
        // Two wrappers of equal 320 by 50 sizes must be equal and share a hash code, while a
        // different size and null compare unequal.
        assertTrue(AdSizes.BANNER.equals(new AdSizes(new AdSize(320, 50))));
        assertEquals(AdSizes.BANNER.hashCode(), new AdSizes(new AdSize(320, 50)).hashCode());
        assertFalse(AdSizes.BANNER.equals(AdSizes.FULL_BANNER));
        assertFalse(AdSizes.BANNER.equals(null));
    }

    @Test
    public void promoKindIndexIsItsPosition() {
        assertEquals(1, PromoKinds.indexOf(PromoKind.RATE));
        assertEquals(5, PromoKinds.indexOf(PromoKind.SHARED));
        // indexOf gives a kind's position, and -1 for null instead of throwing.
        assertEquals(-1, PromoKinds.indexOf(null));
    }
}
