/*
 * A single-method callback that receives the tapped PromoApp.
 */
package promoevents;

import promomodel.PromoApp;

public interface ItemClickListener {
    void onItemClick(PromoApp app);
}
