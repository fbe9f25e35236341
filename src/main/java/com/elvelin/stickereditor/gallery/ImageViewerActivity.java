/*
 * Decodes the file at full resolution and sets a plain ImageView, built in code, as the whole
 * content view. A file that cannot be decoded leaves the view empty, since decodeFile then returns
 * null.
 */
package com.elvelin.stickereditor.gallery;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the image file whose path is the "image" extra.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image")));
        setContentView(imageView);
    }
}
