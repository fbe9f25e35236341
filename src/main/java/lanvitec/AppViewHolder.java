package lanvitec;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import promocommon.ViewResIds;

/**
 * Holds one grid cell's container and icon, plus the position last bound to it. AppAdapter uses it
 * to toggle the cell's visibility, set the bitmap and map clicks back to an app.
 */
class AppViewHolder extends RecyclerView.ViewHolder {

    final AppAdapter adapter;

    ImageView icon;

    private View container;

    private int index;

    AppViewHolder(AppAdapter adapter, View container) {
        super(container);
        this.adapter = adapter;
        this.container = container;
        icon = (ImageView)container.findViewById(ViewResIds.imageButton);
        // Tagging the icon lets AppAdapter.onClick get this holder back from the clicked view.
        icon.setTag(this);
        // Cells start hidden until bindHolder finds an icon to show.
        setVisible(false);
    }

    public int getIndex() {
        return index;
    }

    public void setVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setImage(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

}
