/*
 * Turns touches on a DraggableImageView into edits of the selected sticker's transform. The first
 * finger picks the sticker under it and saves its transform, and one-finger moves translate from
 * that saved copy. A second finger switches to ZOOM, which scales about the fingers' midpoint and
 * rotates about the sticker's centre. Each move first restores the saved transform, so offsets,
 * scale and angle are measured from the gesture start and do not pile up. On lift, a copy of the
 * final transform is pushed to the view's history.
 */
package com.elvelin.stickereditor.editing.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

class StickerTouchListener implements View.OnTouchListener {
	final DraggableImageView view;

	/**
	 * NONE until a sticker is hit, DRAG for one finger, ZOOM once a second finger lands more than
	 * 10 px away.
	 */
	private TouchMode mode;
	private PointF startPoint;
	private PointF midPoint;

	private float baseDistance;
	private float angle;
	private float previousAngle;

	/**
	 * Set only when a second finger lands while a sticker is selected; while it is non-null, ZOOM
	 * moves also rotate.
	 */
	private float[] pointerPositions;

	private boolean pendingAction;

	StickerTouchListener(DraggableImageView view) {
		this.view = view;
		this.mode = TouchMode.NONE;
		this.startPoint = new PointF();
		this.midPoint = new PointF();
		this.angle = 0;
		this.previousAngle = 0;
		this.pendingAction = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			pendingAction = true;
			view.touching = true;

			int index = DraggableImageView.stickerIndexAt(view, event.getX(), event.getY());
			if (index != -1) {
				view.selectedSticker = view.overlays.get(index);
				view.onSelectionChanged();
				pointerPositions = null;
				mode = TouchMode.DRAG;
				startPoint.set(event.getX(), event.getY());

				if (view.selectedSticker != null) {
					view.selectedSticker.setSavedTransform(view.selectedSticker.getTransform());
					view.selectionListener.onStickerSelected(view.selectedSticker);
				}
			} else {
				view.selectedSticker = null;
				view.selectionListener.onSelectionCleared();
			}

			break;
		case MotionEvent.ACTION_UP:
			// pendingAction is false here only when the last change came from ACTION_POINTER_DOWN
			// with no move since.
			if (pendingAction) {
				view.touching = false;
				if (view.selectedSticker != null) {
					// A copy of the matrix is stored, so later edits to the live transform leave
					// this history entry unchanged.
					view.history.push(new StickerState(
							view.selectedSticker,
							new Matrix(view.selectedSticker
									.getTransform()),
							StickerAction.ADD));
					view.selectedSticker.clearDirty();
				}
			}
			pendingAction = true;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers ends the gesture; later moves neither drag nor zoom until
			// a new ACTION_DOWN.
			mode = TouchMode.NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			pendingAction = false;
			view.touching = true;

			if (view.selectedSticker != null) {
				baseDistance = DraggableImageView.pointerDistance(event);
				// At 10 px or less the mode and the saved transform are left unchanged.
				if (baseDistance > 10f) {
					view.selectedSticker.setSavedTransform(view.selectedSticker
							.getTransform());
					DraggableImageView.pointerMidpoint(midPoint, event);
					mode = TouchMode.ZOOM;
				}
				pointerPositions = new float[4];

				pointerPositions[0] = event.getX(0);
				pointerPositions[1] = event.getX(1);
				pointerPositions[2] = event.getY(0);
				pointerPositions[3] = event.getY(1);
				previousAngle = view.computeRotation(event);
			}

			break;
		case MotionEvent.ACTION_MOVE:
			pendingAction = false;
			view.touching = true;

			if (view.selectedSticker != null) {
				if (mode == TouchMode.DRAG) {
					// Restores the transform saved at ACTION_DOWN, then adds the total offset. For
					// example, down at (100,100) and a move to (130,90) translates by (+30,-10).
					Matrix transform = view.selectedSticker.getSavedTransform();
					view.selectedSticker.setTransform(transform);

					Matrix newMat = view.selectedSticker.getTransform();
					newMat.postTranslate(event.getX()
							- startPoint.x, event
							.getY() - startPoint.y);
				} else if (mode == TouchMode.ZOOM
						&& event.getPointerCount() == 2) {
					float newDistance = DraggableImageView.pointerDistance(event);
					Matrix transform = view.selectedSticker.getSavedTransform();
					view.selectedSticker.setTransform(transform);

					if (newDistance > 10f) {
						// The ratio is taken against the distance at pointer-down. For example,
						// 200 px now over 100 px then doubles the size about the saved midpoint.
						float scale = newDistance / baseDistance;
						transform = view.selectedSticker.getTransform();
						transform.postScale(scale, scale, midPoint.x,
								midPoint.y);
					}

					if (pointerPositions != null) {
						angle = view.computeRotation(event);
						// previousAngle is fixed at pointer-down, so degrees is the total turn
						// since then. It is applied after scaling, about the centre of the
						// sticker's mapped bounds.
						float degrees = angle - previousAngle;

						RectF bbox = new RectF(0, 0, view.selectedSticker.bitmap
								.getWidth(), view.selectedSticker.bitmap.getHeight());

						view.selectedSticker.getTransform().mapRect(bbox);
						view.selectedSticker.getTransform()
								.postRotate(
										degrees,
										bbox.left
												+ (bbox.width() / 2),
										bbox.top
												+ (bbox.height() / 2));
					}
				}
			}

			// A move arms the next ACTION_UP to record the change.
			pendingAction = true;
			break;
		}

		// Every event redraws the view and is consumed by returning true.
		view.invalidate();
		return true;
	}
}
