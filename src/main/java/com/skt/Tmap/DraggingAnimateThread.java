/*
 * Runs map animations on a background thread: a decelerating fling drag, a stepped zoom, or a move
 * to a point followed by a zoom, and then eases the rotation towards a target angle. Each frame is
 * sent out through DraggingCallback. The start methods stop any running animation with a blocking
 * join, set the shared fields and then start a new thread on this same Runnable. A request whose
 * type differs from the active workType is deferred instead: a HasWork thread waits on the shared
 * queue and replays the request once run() releases a token.
 */
package com.skt.Tmap;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class DraggingAnimateThread implements Runnable {

	/**
	 * Receives every animation frame: drag gets the previous and next offsets, zoom gets a
	 * fractional level, and rotate gets an absolute angle. getRotateData is read to work out how
	 * much rotation is left.
	 */
	public interface DraggingCallback {
		public abstract void drag(float currX, float currY, float nextX,
				float nextY, boolean showMapTypeView);

		public abstract void setTMapPoint(double d, double e, boolean showMapTypeView);

		public abstract void rotate(float rotation);

		public abstract float getRotateData();

		public abstract void zoom(float zoom, boolean showMapTypeView);

		public abstract void zoomStart(int zoom, int nextZoomLevel);

		public abstract void zoomEnd(float zoom);

	}

	/**
	 * Fraction of the start speed lost per millisecond. For example, mVx = 2 gives mAx = 0.0028
	 * per ms, so the speed reaches zero after about 714 ms.
	 */
	private static final float DECELERATION = 0.0014f;

	private boolean mNotifyListener;

	ArrayList<Integer> testarry = new ArrayList<Integer>();
	/**
	 * nextWork counts deferred requests and is changed only inside synchronized(this). isWorkTest
	 * keeps HasWork threads looping. workType records which kind of animation currently owns the
	 * thread.
	 */
	volatile int nextWork = 0;
	volatile boolean isWorkTest = false;
	volatile int workType = 0;
	int WORKTYPE_NONE = 0;
	int WORKTYPE_MOVE = 1;
	int WORKTYPE_ZOOM = 2;

	/**
	 * Static, so it is shared by all instances, with capacity 3. run() puts one token for each
	 * deferred request, and put blocks while the queue is full.
	 */
	private static BlockingQueue<Integer> queue = new ArrayBlockingQueue<Integer>(3);

	private volatile boolean mStopped;
	private long mTime;

	private float mVx;
	private float mVy;
	private boolean mAnimateDrag = true;
	private float mAx;
	private float mAy;
	private float mCurX;
	private float mCurY;

	private byte mDirX; // +:1    -:-1
	/**
	 * mDirY uses the same sign rule as mDirX. mDirIntZ is the zoom direction for phase 0 and mDirZ
	 * for phase 2.
	 */
	private byte mDirY;
	private byte mDirIntZ;
	private byte mDirZ;

	private float mMoveX;
	private float mMoveY;

	private double mMoveLat;
	private double mMoveLon;

	private float mCurZ;
	private int mEndZ;
	private int mIntZ;
	private int mTimeZInt;
	private int mTimeZEnd;
	private int mTimeMove;

	private byte mPhaseOfMoving = -1;// 0: zoom to mIntZ, 1: move by mMoveX/mMoveY, 2: zoom to mEndZ

	private volatile Thread mCurThread = null;
	private DraggingCallback mCallback = null;
	private int mTargetZoom = 0;
	private float mTargetRotate = 0;
	private double mTargetLat = 0;
	private double mTargetLon = 0;
	private TMapView mMapView = null;

	public DraggingAnimateThread(TMapView i_MapView) {
		mMapView = i_MapView;
	}

	@Override
	public void run() {
		// Published so that isDraggingAnimating and stopDraggingAnimatingSync can see the running
		// thread. It is cleared at the end, even after an interruption.
		mCurThread = Thread.currentThread();

		try {
			boolean still = true;
			int count;
			long now;
			int datetime;
			float stepZ, nextX, nextY, nextZ;
			nextZ = mCurZ;
			// A gap of more than 2 levels is split into 20 frames, otherwise into 10. For example,
			// 10.0 to 15 steps by 0.25 per frame, and 10.0 to 12 by 0.2.
			if (Math.abs(mCurZ - mEndZ) > 2) {
				count = 20;
			} else {
				count = 10;
			}
			stepZ = Math.abs(mCurZ - mEndZ) / count;
			while (!mStopped && still) {

				// Frames sleep 30 ms, but positions use the real elapsed time since the last
				// frame, so a late frame moves farther.
				Thread.sleep(30);

				now = System.currentTimeMillis();
				datetime = (int) (now - mTime);

				if (mAnimateDrag && mVx > 0) {
					// Fling offset is speed × elapsed ms × direction sign. For example, mVx 1.5,
					// datetime 32 and mDirX -1 give nextX = mCurX - 48.
					nextX = mCurX + mDirX * mVx * datetime;
				} else {
					nextX = mCurX;
				}

				if (mAnimateDrag && mVy > 0) {
					nextY = mCurY + mDirY * mVy * datetime;
				} else {
					nextY = mCurY;
				}

				if (!mAnimateDrag) {
					if (mPhaseOfMoving == 0 || mPhaseOfMoving == 2) {
						byte dir = mPhaseOfMoving == 2 ? mDirZ : mDirIntZ;
						float to = mPhaseOfMoving == 2 ? mEndZ : mIntZ;

						// the zoom value keeps stepping from its previous value
						if (dir < 0) {
							nextZ = nextZ - stepZ;
							if (nextZ < to)
								nextZ = to;
						} else {
							nextZ = nextZ + stepZ;
							if (nextZ > to)
								nextZ = to;
						}
					} else {
						if (mTimeMove > 0) {
							// Linear progress over mTimeMove ms. For example, mMoveX 200, datetime
							// 30 and mTimeMove 500 add 12 per frame.
							nextX = nextX + mMoveX * datetime / mTimeMove;
							nextY = nextY + mMoveY * datetime / mTimeMove;

							// Snaps to the target once the offset has passed it in the direction
							// given by the target's sign.
							if ((mMoveX > 0) == (nextX > mMoveX))
								nextX = mMoveX;
							if ((mMoveY > 0) == (nextY > mMoveY))
								nextY = mMoveY;
						}
					}
				}

				// mStopped is checked again so that a stop requested during the sleep suppresses
				// this frame.
				if (!mStopped && mCallback != null) {
					if (mAnimateDrag || mPhaseOfMoving == 1) {
						mCallback.drag(mCurX, mCurY, nextX, nextY,
								mNotifyListener);
					} else {
						mCallback.zoom(nextZ, mNotifyListener);
					}
				}

				mTime = now;
				if (mAnimateDrag) {
					// Speed drops linearly. The fling ends once both axis speeds are at or below
					// 0.5.
					mVx -= mAx * datetime;
					mVy -= mAy * datetime;

					mCurX = nextX;
					mCurY = nextY;

					if (mVx > 0.5 || mVy > 0.5)
						still = true;
					else
						still = false;
				} else {
					if (mPhaseOfMoving == 0) {
						mCurZ = nextZ;
						// When phase 0 reaches mIntZ, the offsets are reset so that the move phase
						// starts from the origin.
						if (Math.abs(mCurZ - mIntZ) < 1E-7) {
							mCurX = 0;
							mCurY = 0;

							mPhaseOfMoving++;
						}
					} else if (mPhaseOfMoving == 2) {
						mCurZ = nextZ;
						if (Math.abs(mCurZ - mIntZ) < 1E-7)
							still = false;
						else
							still = true;

						if (mEndZ == mCurZ) {
							still = false;
						}
					} else {
						mCurX = nextX;
						mCurY = nextY;

						// Once both offsets reach the target, the map is placed on the destination
						// coordinates and phase 2 (zoom to mEndZ) begins.
						if (Math.abs(mCurX - mMoveX) < 1E-7
								&& Math.abs(mCurY - mMoveY) < 1E-7) {
							mPhaseOfMoving++;
							mCallback.setTMapPoint(mMoveLat, mMoveLon,
									mNotifyListener);
						}
					}
				}
			}

			// Also runs when the main loop was skipped, as rotateStart does by setting mStopped.
			// It sends zoomEnd once, eases the rotation and releases deferred work.
			still = true;
			while (still && mCallback != null) {
				still = false;
				if (!mAnimateDrag && mPhaseOfMoving > 0) {
					mCallback.zoomEnd(mEndZ);
					mPhaseOfMoving = -1;
				}

				float headToTarget;
				float delta;
				// Java % keeps the sign of the dividend. For example, target 10 and current 350
				// give -340; the candidates are 20 and -340, so 20 is chosen.
				headToTarget = mTargetRotate - mCallback.getRotateData();
				// pick the shorter signed rotation towards the target
				if (Math.abs((360 + headToTarget) % 360) < Math.abs((headToTarget - 360) % 360))
					headToTarget = (360 + headToTarget) % 360;
				else
					headToTarget = (headToTarget - 360) % 360;
				delta = Math.abs(headToTarget);

				// Each 60 ms step turns a tenth of the remaining angle (20 gives 2). Under 1
				// degree it snaps to the target and the loop ends.
				if (delta > 0) {
					Thread.sleep(60);

					if (delta < 1)
						mCallback.rotate(mTargetRotate);
					else {
						still = true;
						mCallback.rotate((mCallback.getRotateData() + delta
								/ 10 * Math.signum(headToTarget)) % 360);
					}

					
				}

				// Clearing workType lets the replayed request of either type take over. Each pass
				// hands at most one token to a waiting HasWork, then clears isWorkTest so that
				// HasWork threads stop looping after their current take.
				workType = WORKTYPE_NONE;
				int work;
				synchronized (this) {
					work = nextWork > 0 ? nextWork-- : 0;
				}
				if (work > 0) {
					queue.put(work);
					isWorkTest = false;
				}
			}

		} catch (InterruptedException e) {
		}
		mCurThread = null;
	}

	public boolean isDraggingAnimating() {
		return mCurThread != null;
	}

	/**
	 * Clearing isWorkTest also ends HasWork loops. The join repeats because it can be interrupted
	 * and because mCurThread may still be set.
	 */
	public void stopDraggingAnimatingSync() {
		mStopped = true;
		isWorkTest = false;
		Thread t;
		while ((t = mCurThread) != null) {
			try {
				t.join();
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Non-blocking: the loop exits at its next check of mStopped.
	 */
	public void stopDraggingAnimating() {
		mStopped = true;
	}

	public void startDraggingZooming(float i_startZoom, int i_endZoom) {

		// Runs at once when idle or replacing a zoom. While a move owns the thread, the request is
		// counted and handed to a HasWork thread.
		if (workType == WORKTYPE_NONE || workType == WORKTYPE_ZOOM) {
			workType = WORKTYPE_ZOOM;
			stopDraggingAnimatingSync();

			mTargetZoom = 0;
			mNotifyListener = false;

			if (i_startZoom < i_endZoom)
				mDirZ = 1;
			else
				mDirZ = -1;
			mCurZ = i_startZoom;
			mEndZ = i_endZoom;
			mTimeZEnd = 500;

			mPhaseOfMoving = 2;

			mAnimateDrag = false;

			mTime = System.currentTimeMillis();
			mStopped = false;

			// The callback gets the start level rounded to an int.
			mCallback.zoomStart((int) Math.round(i_startZoom), i_endZoom);

			Thread thread = new Thread(this, "Animatable Zooming");
			thread.start();

		} else {
			synchronized (this) {
				nextWork++;
			}
			isWorkTest = true;

			Thread hasWork = new HasWork(queue, (int) Math.round(i_startZoom), i_endZoom,
					WORKTYPE_ZOOM);
			hasWork.start();

		}
	}

	public void startDraggingMoving(double minLat, double minLon,
			double maxLat, double maxLon, int i_startZoom, int i_endZoom,
			int imgSize, float degree, boolean showMapTypeView) {

		if (workType == WORKTYPE_NONE || workType == WORKTYPE_MOVE) {
			workType = WORKTYPE_MOVE;
			stopDraggingAnimatingSync();

			// Only the max coordinates are the destination. The min pair is the point the distance
			// is measured from.
			double lat = maxLat;
			double lon = maxLon;
			mTargetLat = lat;
			mTargetLon = lon;
			mTargetZoom = i_endZoom;

			mNotifyListener = showMapTypeView;

			mCurZ = i_startZoom;
			mIntZ = i_startZoom;

			// Distance in tile units at zoom mIntZ times imgSize. h is negated when the map's
			// vertical index order is negative.
			float w = (float) ((mMapView.mapUtils.getTileNumberX(mIntZ, minLon,
					minLat) - mMapView.mapUtils.getTileNumberX(mIntZ, lon, lat))
					* imgSize);
			float h = (float) ((mMapView.mapUtils.getTileNumberY(mIntZ, minLon,
					minLat) - mMapView.mapUtils.getTileNumberY(mIntZ, lon, lat))
					* imgSize);
			if(mMapView.map!=null){
				if (mMapView.map.getVIndexOrder() < 0)
					h = -h;
			}
			// Rotates the vector by degree. For example, w = 100, h = 0 at 90 degrees gives mMoveX
			// ≈ 0 and mMoveY = 100.
			float deg = (float) Math.toRadians(degree);
			mMoveX = (float) (w * Math.cos(deg) - h * Math.sin(deg));
			mMoveY = (float) (w * Math.sin(deg) + h * Math.cos(deg));

			mMoveLat = lat;
			mMoveLon = lon;

			if (i_startZoom < mIntZ)
				mDirIntZ = 1;
			else
				mDirIntZ = -1;
			if (mIntZ < i_endZoom)
				mDirZ = 1;
			else
				mDirZ = -1;
			mEndZ = i_endZoom;
			mTimeZInt = 600;
			mTimeZEnd = 500;
			mTimeMove = 500;
			mAnimateDrag = false;

			// Starts with the move, then phase 2 zooms to mEndZ.
			mPhaseOfMoving = 1;

			mCurX = 0;
			mCurY = 0;

			mTime = System.currentTimeMillis();
			mStopped = false;

			mCallback.zoomStart(i_startZoom, i_endZoom);

			Thread thread = new Thread(this, "Animatable Moving");
			thread.start();

		} else {
			synchronized (this) {
				nextWork++;
			}
			isWorkTest = true;
			Thread hasWork = new HasWork(queue, minLat, minLon, maxLat, maxLon,
					i_startZoom, i_endZoom, imgSize, degree,
					showMapTypeView, WORKTYPE_MOVE);
			hasWork.start();
		}
	}

	public void draggingStart(float vX, float vY, float startX, float startY,
			float endX, float endY) {
		stopDraggingAnimatingSync();

		mTargetZoom = 0;

		mNotifyListener = true;

		mVx = vX;
		mVy = vY;
		// Directions come only from the gesture's start and end points. vX and vY are used as
		// speeds and drive the loop only while positive.
		mDirX = (byte) (endX > startX ? 1 : -1);
		mDirY = (byte) (endY > startY ? 1 : -1);

		mAnimateDrag = true;
		mAx = mVx * DECELERATION;
		mAy = mVy * DECELERATION;

		mTime = System.currentTimeMillis();
		mStopped = false;

		Thread t = new Thread(this, "Animatable dragging");
		t.start();
	}

	/**
	 * With no running thread, it starts one with mStopped set, so only the rotation loop runs. A
	 * running thread picks up the new target in its final loop.
	 */
	public void rotateStart(float rotate) {
		workType = WORKTYPE_NONE;
		mTargetRotate = rotate;

		if (!isDraggingAnimating()) {
			mStopped = true;
			mPhaseOfMoving = -1;

			Thread t = new Thread(this, "Animatable rotate");
			t.start();
		}

	}

	public int getTargetZoomLevel() {
		return mTargetZoom;
	}

	/**
	 * 목적지 위도좌표 return
	 */
	public double getTargetLatitudeData() {
		return mTargetLat;
	}

	/**
	 * 목적지 경도좌표 return
	 */
	public double getTargetLongitudeData() {
		return mTargetLon;
	}



	public DraggingCallback getCallback() {
		return mCallback;
	}

	public void setDraggingCallback(DraggingCallback callback) {
		mCallback = callback;
	}

	/**
	 * Holds one deferred request and replays it after taking a token from the shared queue.
	 */
	class HasWork extends Thread {
		private String name;
		private BlockingQueue<Integer> queue;

		double currentLat;
		double currentLon;
		double finishLat;
		double finishLon;
		int startZoom;
		int endzoom;
		int tileSize;
		float rotate;
		boolean notifyListener;
		int type;

		public HasWork(BlockingQueue<Integer> queue, int startZoom,
				int endzoom, int TYPE) {
			this.queue = queue;
			this.startZoom = startZoom;
			this.endzoom = endzoom;
			this.type = TYPE;
		}

		public HasWork(BlockingQueue<Integer> queue, double currentLat,
				double currentLon, double finishLat, double finishLon,
				int startZoom, int endzoom, int tileSize, float rotate,
				boolean notifyListener, int TYPE) {
			this.queue = queue;

			this.currentLat = currentLat;
			this.currentLon = currentLon;
			this.finishLat = finishLat;
			this.finishLon = finishLon;
			this.startZoom = startZoom;
			this.endzoom = endzoom;
			this.tileSize = tileSize;
			this.rotate = rotate;
			this.notifyListener = notifyListener;
			this.type = TYPE;

		}

		@Override
		public void run() {
			while (isWorkTest) {
				try {
					queue.take();

					if (type == WORKTYPE_ZOOM)
						startDraggingZooming(startZoom, endzoom);
					else if (type == WORKTYPE_MOVE) {
						// A replayed move uses the map view's current zoom as both start and end.
						startDraggingMoving(currentLat, currentLon, finishLat,
								finishLon, mMapView.getZoom(), mMapView.getZoom(), tileSize, rotate,
								notifyListener);
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}
	}
}
