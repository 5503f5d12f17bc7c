/*
 * Draws a sky dome for the current device orientation: an azimuth/elevation grid with degree
 * rulers, cardinal letters, a zenith or nadir marker and one marker per satellite, plus a separate
 * legend bitmap. Callers pass a rotation matrix to setMatrix and satellites to setSatelittes, and
 * each setter calls invalidate. onDraw then hands the stored matrix to drawDome, which refreshes
 * the shared ProjectedPath first and then draws the layers so that satellites end up on top. Every
 * sky direction goes through rotationMatrix and is mapped to pixels around the view centre, either
 * orthographically or, with perspective on, by m/sqrt(1-m²), scaled by density times zoom.
 * onLayout sets the centre and rebuilds the legend that getLegend returns.
 */
package com.brimebex.gpssatellitesviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.GpsSatellite;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.brimebex.gpssatellitesviewer.various.Constellation;
import com.brimebex.gpssatellitesviewer.various.SatelliteInfo;

import java.util.ArrayList;

public class SkyDomeView extends View {
	/**
	 * Holds the text direction (dirX, dirY), taken from matrix entries 9 and 8, along which every
	 * label path is laid. Each update also writes the view's public azimuth, roll and elevation.
	 */
	private class ProjectedPath extends Path {
		public final Path path;
		public float originX;
		public float originY;

		public float dirX;
		public float dirY;
		
		private ProjectedPath(float x, float y, float[] matrix, float radius) {
			super();
			this.path = new Path();
			this.originX = 0.0f;
			this.originY = 0.0f;
			this.dirX = 0.0f;
			this.dirY = 0.0f;
			
			this.update(x, y, matrix, radius);
		}
		
		public void update(float cx, float cy, float[] matrix, float radius) {
			
			this.originX = cx;
			// Same mapping as ScreenPoint, applied to matrix[10]: the orthographic offset is
			// scale*m, the perspective offset is scale*m/sqrt(1-m²).
			this.originY = (perspective) ? cy-scale*(float)(matrix[10]/Math.sqrt((1-matrix[10]*matrix[10]))) : cy-scale*matrix[10];
			this.dirX = matrix[9];
			this.dirY = matrix[8];			

			// The path holds only the latest segment.
			this.path.reset();
			this.path.moveTo(originX-dirX*scale, originY-dirY*scale);
			this.path.lineTo(originX+dirX*scale, originY+dirY*scale);
			
			azimuth = (float) Math.toDegrees(Math.atan2(matrix[1] - matrix[4], matrix[0] + matrix[5]));
			roll = (float) Math.toDegrees(Math.atan2(matrix[8], matrix[9]));
			// For example, matrix[10] of 0 gives acos 90° and so elevation 0; -1 gives 90; 1 gives
			// -90.
			elevation = (float) (Math.toDegrees(Math.acos(matrix[10])) -90.0) ;
		}
	}
	
	/**
	 * Pixel position and visibility of one sky direction. It reads the outer perspective, centre,
	 * scale and view size when it projects, so it must be projected again after any of them
	 * change.
	 */
	private class ScreenPoint {
		float screenX;
		float screenY;
		float[] matrix;
		boolean visible;
		
		ScreenPoint(float[] parent, float az, float el) {
			screenX = 0;
			screenY = 0;
			matrix = new float[16];
			visible = true;
			
			this.project(parent, az, el);
		}
		
		/**
		 * Shares the matrix array instead of copying it. This works because project always assigns
		 * a fresh array rather than writing into the old one.
		 */
		public void copyFrom(ScreenPoint other){
			this.screenX = other.screenX;
			this.screenY = other.screenY;
			this.matrix = other.matrix;
			this.visible = other.visible;
		}		
		public void project(float[] parent, float az, float el) {
			// Azimuth becomes a rotation about z and elevation a rotation about x. Entries 4 and 5
			// then give the screen offset and entry 6 the depth sign.
			matrix = rotationMatrix(parent, el, 0, -az);
			if (perspective){
				// Perspective maps m to m/sqrt(1-m²); for example, 0.6 gives 0.6/0.8 = 0.75
				// against 0.6 orthographically. Exactly 1 is taken as offset 0 rather than divided
				// by zero. Y is subtracted because canvas y grows downward.
				screenX = centerX + scale * (matrix[4] == 1 ? 0 : (float)(matrix[4]/Math.sqrt((1-matrix[4]*matrix[4])))); 
				screenY = centerY - scale * (matrix[5] == 1 ? 0 : (float)(matrix[5]/Math.sqrt((1-matrix[5]*matrix[5]))));
			} else {
				screenX = centerX + scale * matrix[4];
				screenY = centerY - scale * matrix[5];
			}
			// Visible means facing the viewer (entry 6 negative) and strictly inside the view, so
			// points on the edge pixels count as hidden.
			visible = matrix[6] < 0 && screenX > 0 && screenY> 0 && screenX < viewWidth && screenY < viewHeight;
		}
	}
	
	private Canvas legendCanvas;
	private Bitmap legendBitmap;

	/**
	 * Written by projected.update on every draw; they are only valid after the first onDraw with a
	 * non-null matrix.
	 */
	public float azimuth;
	public float elevation;
	public float roll;

	/**
	 * Kept by reference from setMatrix and read as a row-major 4x4, using entries 0–2, 4–6 and
	 * 8–10.
	 */
	private float[] matrix;
	private float density;
	private float scaledDensity;

	private float declination = 0;

	private final Paint gridPaint = new Paint();
	private final Paint tickPaint = new Paint();
	private final Paint boldLabelPaint = new Paint();
	private final Paint satellitePaint = new Paint();
	private final Paint rulerPaint = new Paint();

	/**
	 * Placeholder size and centre until onLayout supplies the real ones.
	 */
	private int viewWidth = 100;
	private int viewHeight = 100;
	private int centerX = 0;
	private int centerY = 0;
	private Rect bounds = new Rect();

	private float zoom = 600;
	private float tickLength = 300.0f; 
	/**
	 * Pixels per unit of projected offset, kept equal to density*zoom by initPaints and the zoom
	 * setters.
	 */
	private float scale = 0;
	private boolean perspective;
	private boolean showRuler = true;
	
	int tickStrokeWidth = 3;
	int gridStrokeWidth = 1;
	
	private float zenithRadius = 10;
	private float satRadius = 10;
	
	/**
	 * Indexed by Constellation id, so every id passed in must lie in 0..5.
	 */
	private final int[] constellationColors = new int[]{0x000000, 0xFF0097A7, 0xFFE51C23, 0xFF4F9F0F, 0xFF616161, 0xFF303F9F}; 
	
	private float snrScale = 10;
	private float satTextSize = 10;
	private float rulerTextSize = 12;
	private float labelTextSize = 18;
	
	/**
	 * Scratch objects shared by the draw methods. Each method overwrites them before use; only
	 * projected's direction carries from drawDome into the others.
	 */
	final ProjectedPath projected = new ProjectedPath(centerX, centerY, new float[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0}, zoom);
	final ScreenPoint tmpPoint = new ScreenPoint(new float[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},0,0);
	final Path path = new Path();
	final ScreenPoint prevPoint = new ScreenPoint(new float[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},0,0);
	final ScreenPoint curPoint = new ScreenPoint(new float[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0},0,0);

	private ArrayList<SatelliteInfo> satellites = new ArrayList<>();
	private Context context;

	public SkyDomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}

	public SkyDomeView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	/**
	 * Does nothing until setMatrix has supplied a matrix, so the view stays blank until then.
	 */
	private void drawDome(final Canvas canvas, float[] matrix) {
		if (matrix != null) {
			// Must come first: every label below reads projected.dirX/dirY to orient its text.
			this.projected.update(this.centerX, this.centerY, matrix, this.zoom);
			drawCardinalPoints(canvas, matrix);
			drawGrid(canvas, matrix);
			drawZenith(canvas, matrix);
			drawNadir(canvas, matrix);

			if (satellites != null) {
				for (SatelliteInfo sat : satellites) {
					drawSatellite(canvas, sat, projected, matrix);
				}
			}
		}
	}

	/**
	 * Draws at most two letters: N and S need opposite signs of matrix[6], and W and E opposite
	 * signs of matrix[2].
	 */
	private void drawCardinalPoints(final Canvas canvas, float[] matrix) {
		if (Math.abs(matrix[10]) < 0.8f) { // draw cardinal labels only when not looking close to zenith or nadir
			if (matrix[6] < 0f) {
				tmpPoint.project(matrix, 0, 0);
				this.path.reset();
				// The label line runs through the point in both directions along dirX/dirY.
				// Centre-aligned text on it therefore sits on the point, turned with the device.
				this.path.moveTo(tmpPoint.screenX-this.projected.dirX*scale, tmpPoint.screenY-this.projected.dirY*scale);
				this.path.lineTo(tmpPoint.screenX+this.projected.dirX*scale, tmpPoint.screenY+this.projected.dirY*scale);
				boldLabelPaint.setColor(0xff8f0000);
				// The vertical offset of two text sizes pushes the letter off the horizon line.
				// The colour is set back to black because the W, E and S labels share this paint.
				canvas.drawTextOnPath("N", this.path, 0,boldLabelPaint.getTextSize()*2, boldLabelPaint);
				boldLabelPaint.setColor(Color.BLACK);
			}
			if (matrix[2] > 0f) {
				tmpPoint.project(matrix, -90, 0);
				this.path.reset();
				this.path.moveTo(tmpPoint.screenX-this.projected.dirX*scale, tmpPoint.screenY-this.projected.dirY*scale);
				this.path.lineTo(tmpPoint.screenX+this.projected.dirX*scale, tmpPoint.screenY+this.projected.dirY*scale);
				canvas.drawTextOnPath("W", this.path, 0,boldLabelPaint.getTextSize()*2, boldLabelPaint);
			}
			if (matrix[2] < 0f) {
				tmpPoint.project(matrix, 90, 0);
				this.path.reset();
				this.path.moveTo(tmpPoint.screenX-this.projected.dirX*scale, tmpPoint.screenY-this.projected.dirY*scale);
				this.path.lineTo(tmpPoint.screenX+this.projected.dirX*scale, tmpPoint.screenY+this.projected.dirY*scale);
				canvas.drawTextOnPath("E", this.path, 0,boldLabelPaint.getTextSize()*2, boldLabelPaint);
			}
			if (matrix[6] > 0f) {
				tmpPoint.project(matrix, 180, 0);
				this.path.reset();
				this.path.moveTo(tmpPoint.screenX-this.projected.dirX*scale, tmpPoint.screenY-this.projected.dirY*scale);
				this.path.lineTo(tmpPoint.screenX+this.projected.dirX*scale, tmpPoint.screenY+this.projected.dirY*scale);
				canvas.drawTextOnPath("S", this.path, 0,boldLabelPaint.getTextSize()*2, boldLabelPaint);
			}
		}
	}
	
	/**
	 * Draws a satellite marker whose number is turned along projected's direction. Callers pass
	 * satellitePaint as paint, so the alpha and colour changes below apply to the circles too.
	 */
	private void drawLabelOnPath(final Canvas canvas, ProjectedPath projected, float x, float y, String text, boolean highlight, float snr, Paint paint ){
		satellitePaint.setAlpha(64);
		// The halo grows with SNR: with snrScale 10, an SNR of 50 adds 10 px to satRadius, while
		// an SNR of 0 makes the halo the same size as the core.
		canvas.drawCircle(x, y, satRadius+snrScale*snr/50, paint);
		satellitePaint.setAlpha(255);
		canvas.drawCircle(x, y, satRadius, paint);
		// A satellite not used in the fix gets a white inner disc, which leaves a coloured ring
		// with black text. A used one stays solid with bold white text.
		if (!highlight) {
			satellitePaint.setColor(0xffffffff);
			canvas.drawCircle(x, y, satRadius*0.8f, satellitePaint);
		}
		satellitePaint.setColor(highlight ? 0xffffffff : 0xff000000);
		satellitePaint.setTypeface(highlight?  Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		
		this.path.reset();		
		this.path.moveTo(x-projected.dirX*scale, y-projected.dirY*scale);
		this.path.lineTo(x+projected.dirX*scale, y+projected.dirY*scale);	
		// Shifting by -(descent+ascent)/2 centres the glyphs vertically on the marker.
		canvas.drawTextOnPath(text, this.path, 0,-(satellitePaint.descent() + satellitePaint.ascent()) / 2, satellitePaint);
	}	

	private void drawSatellite(Canvas canvas, SatelliteInfo sat, ProjectedPath projected, float[] matrix) {
		// Set for each satellite because the previous marker left the paint white or black.
		satellitePaint.setColor(constellationColors[sat.getConstellation().getId()]);
		float[] m = rotationMatrix(matrix, sat.getElevation(), 0, -sat.getAzimuth());
		// Accepts direction entry 6 of zero as well, and skips the screen-bounds test that
		// ScreenPoint.visible applies; markers off screen are clipped by the canvas.
		if (m[6] <= 0) {
			// Repeats ScreenPoint.project's mapping; both must be changed together or markers will
			// drift off the grid.
			float x = this.centerX + this.scale * (perspective ? (m[4] == 1 ? 0 : (float)(m[4]/Math.sqrt((1-m[4]*m[4])))) : m[4]);
			float y = this.centerY - this.scale * (perspective ? (m[5] == 1 ? 0 : (float)(m[5]/Math.sqrt((1-m[5]*m[5])))) : m[5]);

			this.drawLabelOnPath(canvas, projected, x, y, "" + sat.getPrn() , sat.isUsedInFix(), sat.getSnr(), satellitePaint);	
		}
	}

	/**
	 * Rotates the upper-left 3x3 of a row-major 4x4 by z, then y, then x degrees, each with its
	 * sign flipped. It uses android.graphics.Matrix only as a 3x3 multiplier and returns a 4x4
	 * again.
	 */
	private float[] rotationMatrix(float[] matrix, double x, double y, double z){
		final Matrix m = new Matrix();
		m.reset();
		m.setValues(new float[]{matrix[0],matrix[1],matrix[2],matrix[4],matrix[5],matrix[6],matrix[8],matrix[9],matrix[10]});
		if(z!=0){
			final Matrix z_rot = new Matrix();
			final float sin = (float) Math.sin(Math.toRadians(-z));
			final float cos = (float) Math.cos(Math.toRadians(-z));
			z_rot.setValues(new float[]{cos,-sin,0,sin,cos,0,0,0,1});
			// postConcat multiplies on the left, so the result is Rx·Ry·Rz·M. An angle of exactly
			// 0 skips its rotation.
			m.postConcat(z_rot);
		}

		if(y!=0){
			final Matrix y_rot = new Matrix();
			final float sin = (float) Math.sin(Math.toRadians(-y));
			final float cos = (float) Math.cos(Math.toRadians(-y));
			y_rot.setValues(new float[]{cos,0,sin,0,1,0,-sin,0,cos});
			m.postConcat(y_rot);
		}

		if(x!=0){
			final Matrix x_rot = new Matrix();
			final float sin = (float) Math.sin(Math.toRadians(-x));
			final float cos = (float) Math.cos(Math.toRadians(-x));
			x_rot.setValues(new float[]{1,0,0,0,cos,-sin,0,sin,cos});
			m.postConcat(x_rot);
		}

		final float[] res = new float[9];
		m.getValues(res);
		return new float[]{res[0],res[1],res[2],0,res[3],res[4],res[5],0,res[6],res[7],res[8],0,0,0,0,1};
	}
	
	/**
	 * First pass draws the meridians every 10° of azimuth from horizon to zenith; second pass
	 * draws the parallels every 10° of elevation from 0 to 80.
	 */
	private void drawGrid(final Canvas canvas, float[] matrix) {
		for (int az = 0; az < 360; az += 10) {		
			this.curPoint.project(matrix, az, 0);
			for (int el = 10; el <= 90; el += 10) {
				// The previous endpoint is carried forward, so each 10° segment is projected once.
				this.prevPoint.copyFrom(this.curPoint);
				this.curPoint.project(matrix, az, el);
				// A segment is drawn if either end is visible, so lines crossing the view edge are
				// not dropped.
				if (curPoint.visible || prevPoint.visible) {
					// With the ruler on, the meridians at 0, 90, 180 and 270 are drawn thick with
					// ticks; the 0° meridian is red.
					if (az % 90 == 0 && showRuler) {
						if (az != 0) {
							gridPaint.setColor(Color.BLACK);
						} else {
							gridPaint.setColor(0xff8f0000);
							tickPaint.setColor(0xff8f0000);
						}
												
						float dx = (curPoint.screenX - prevPoint.screenX);
						float dy = (curPoint.screenY - prevPoint.screenY);		
						float corrX = 0;
						float corrY = tickLength;
						if (dy != 0) {
							// (corrX, -corrY) is perpendicular to the segment, and its squared
							// length equals tickLength. With dx = dy and tickLength 16, corrX =
							// corrY = 2.83, a half-length of 4. A horizontal segment (dy = 0) gets
							// vertical ticks.
							corrY = (float)Math.sqrt(tickLength / (1.0 + (1.0 / ((double)(dx/dy) * (dx/dy)))));
							corrX = (float) ((double) corrY / (dx/dy));
						}						
						gridPaint.setStrokeWidth(tickStrokeWidth);
						canvas.drawLine(curPoint.screenX, curPoint.screenY, prevPoint.screenX, prevPoint.screenY, gridPaint);
						// Ten ticks split a 10° segment into 1° steps, starting at curPoint. Ticks
						// 0 and 5 are doubled to mark whole and half tens.
						for(int i = 0; i < 10; i++) {
							float px = (float)(curPoint.screenX + i*(prevPoint.screenX-curPoint.screenX)/10.0);
							float py = (float)(curPoint.screenY + i*(prevPoint.screenY-curPoint.screenY)/10.0);
							int k = (i==0 || i==5) ? 2 :1;
							canvas.drawLine(px-k*corrX, py+k*corrY,px+k*corrX, py-k*corrY,  tickPaint );
						}
						gridPaint.setStrokeWidth(gridStrokeWidth);
						// Restores the default colours that the ruled meridians changed.
						gridPaint.setColor(0xff2c2f34);
						tickPaint.setColor(Color.BLACK);
					} else {
						canvas.drawLine(curPoint.screenX, curPoint.screenY, prevPoint.screenX, prevPoint.screenY, gridPaint);
					}
				}
			}
		}
		// offsetV puts azimuth numbers one text height below the horizon. offsetCenter only
		// centres vertically, and offsetH slides elevation numbers along their line.
		float offsetV = rulerPaint.getTextSize() - (rulerPaint.descent() + rulerPaint.ascent()) / 2;
		float offsetH = 0 + rulerPaint.getTextSize();
		float offsetCenter = -(rulerPaint.descent() + rulerPaint.ascent()) / 2;

		for (int el = 0; el < 90; el += 10) {
			this.curPoint.project(matrix, 0, el);
			// Running to 360 closes each ring back onto azimuth 0, so the 0° label and tick appear
			// under az 360.
			for (int az = 10; az <= 360; az += 10) {		
				this.prevPoint.copyFrom(this.curPoint);
				this.curPoint.project(matrix, az, el);
				if (curPoint.visible || prevPoint.visible) {
					// The horizon is drawn thick in every case; labels and ticks appear only when
					// the ruler is on.
					if (el == 0) {
						gridPaint.setStrokeWidth(tickStrokeWidth);
						gridPaint.setColor(Color.BLACK);
						if(showRuler){
							tmpPoint.project(matrix, az, el);
							this.path.reset();
							this.path.moveTo(tmpPoint.screenX-this.projected.dirX*scale, tmpPoint.screenY-this.projected.dirY*scale);
							this.path.lineTo(tmpPoint.screenX+this.projected.dirX*scale, tmpPoint.screenY+this.projected.dirY*scale);
							
							if (az == 360) {
								rulerPaint.setColor(0xff8f0000);
								canvas.drawTextOnPath( "0", this.path, 0,offsetV, rulerPaint);
								rulerPaint.setColor(Color.BLACK);
							} else {
								canvas.drawTextOnPath( "" + az, this.path, 0,offsetV, rulerPaint);
							}
							
							float dx = (curPoint.screenX - prevPoint.screenX);
							float dy = (curPoint.screenY - prevPoint.screenY);		
							float corrX = 0;
							float corrY = tickLength;
							if (dy != 0) {
								corrY = (float)Math.sqrt(tickLength / (1.0 + (1.0 / ((double)(dx/dy) * (dx/dy)))));
								corrX = (float) ((double) corrY / (dx/dy));
							}														
							for(int i = 0; i < 10; i++) {
								float px = (float)(curPoint.screenX + i*(prevPoint.screenX-curPoint.screenX)/10.0);
								float py = (float)(curPoint.screenY + i*(prevPoint.screenY-curPoint.screenY)/10.0);
								int k = (i==0 || i==5) ? 2 :1;
								canvas.drawLine(px-k*corrX, py+k*corrY,px+k*corrX, py-k*corrY,  tickPaint );
							}
							
						}
						canvas.drawLine(curPoint.screenX, curPoint.screenY, prevPoint.screenX, prevPoint.screenY, gridPaint);
						gridPaint.setColor(0xff2c2f34);
						gridPaint.setStrokeWidth(gridStrokeWidth);
					} else {
						// Elevation numbers appear only on the four principal meridians. The 0°
						// meridian arrives as az 360 because this loop starts at 10.
						if(showRuler && (az==360 || az==90 || az==180 || az==270)){
							tmpPoint.project(matrix, az, el);
							this.path.reset();
							this.path.moveTo(tmpPoint.screenX-this.projected.dirX*scale, tmpPoint.screenY-this.projected.dirY*scale);
							this.path.lineTo(tmpPoint.screenX+this.projected.dirX*scale, tmpPoint.screenY+this.projected.dirY*scale);
							if (az == 360) {
								rulerPaint.setColor(0xff8f0000);
								canvas.drawTextOnPath( ""+el, this.path, offsetH,offsetCenter, rulerPaint);
								rulerPaint.setColor(Color.BLACK);
							} else {
								canvas.drawTextOnPath( ""+el, this.path, offsetH,offsetCenter, rulerPaint);
							}
						}
						canvas.drawLine(curPoint.screenX, curPoint.screenY, prevPoint.screenX, prevPoint.screenY, gridPaint);
					}
				}
			}
		}
	}

	/**
	 * Drawn only when matrix[10] is negative, the opposite of drawNadir's test, so at most one of
	 * the two appears.
	 */
	private void drawZenith(final Canvas canvas, float[] matrix) {
		if (matrix[10] < 0) {
			// Projected as the grid is, so the marker sits where the meridians meet.
			tmpPoint.project(matrix, 0, 90);
			float x = tmpPoint.screenX;
			float y = tmpPoint.screenY;
			gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			gridPaint.setColor(0xff8f0000);
			canvas.drawCircle(x, y, zenithRadius, gridPaint);
			gridPaint.setStyle(Paint.Style.STROKE);
			gridPaint.setColor(0xff2c2f34);

			rulerPaint.setColor(0xff8f0000);
			this.path.reset();
			// The line is made scale times longer than the other label lines.
			this.path.moveTo(x-this.projected.dirX*scale*scale, y-this.projected.dirY*scale*scale);
			this.path.lineTo(x+this.projected.dirX*scale*scale, y+this.projected.dirY*scale*scale);
			// The extra -textSize moves the word one text height above the marker.
			canvas.drawTextOnPath( "Zenith", this.path,0,-rulerPaint.getTextSize()-(rulerPaint.descent() + rulerPaint.ascent()) / 2, rulerPaint);			
			rulerPaint.setColor(Color.BLACK);
		}
	}


	/**
	 * Needs the context field set first, which both constructors do. Sizes come from dimension
	 * resources, with satellite text and radius enlarged by 1.5.
	 */
	private void initPaints() {		
		density = context.getResources().getDisplayMetrics().density;
		scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		scale=density*zoom;
		
		snrScale = getResources().getDimensionPixelSize(R.dimen.sv_scaleSnr);
		rulerTextSize = getResources().getDimensionPixelSize(R.dimen.sv_rulerTextSize); 
		labelTextSize = rulerTextSize*1.5f;
		satTextSize = getResources().getDimensionPixelSize(R.dimen.sv_satTextSize)*1.5f;
		
		satRadius = getResources().getDimensionPixelSize(R.dimen.sv_satCircleRadius)*1.5f;
		zenithRadius = getResources().getDimensionPixelSize(R.dimen.sv_zenithRadius);
		tickLength = getResources().getDimensionPixelSize(R.dimen.sv_tickSize); 
		
		// Without this, a View may skip onDraw entirely.
		setWillNotDraw(false);
		setDrawingCacheEnabled(true);
		
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(gridStrokeWidth);
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(0xff2c2f34);

		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setStrokeWidth(tickStrokeWidth);
		tickPaint.setAntiAlias(true);
		tickPaint.setColor(Color.BLACK);

		boldLabelPaint.setStyle(Paint.Style.FILL);
		boldLabelPaint.setAntiAlias(true);
		boldLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
		boldLabelPaint.setTextSize(labelTextSize);
		boldLabelPaint.setTextAlign(Paint.Align.CENTER);
		boldLabelPaint.setColor(Color.BLACK);
		
		satellitePaint.setStyle(Paint.Style.FILL);
		satellitePaint.setAntiAlias(true);
		satellitePaint.setTypeface(Typeface.DEFAULT_BOLD);
		satellitePaint.setTextSize(satTextSize);
		satellitePaint.setTextAlign(Paint.Align.CENTER);
		
		rulerPaint.setStyle(Paint.Style.FILL);
		rulerPaint.setAntiAlias(true);
		rulerPaint.setTypeface(Typeface.DEFAULT);
		rulerPaint.setTextSize(rulerTextSize);
		rulerPaint.setTextAlign(Paint.Align.CENTER);
		rulerPaint.setColor(Color.BLACK);
					
		// API 11 to 15 have hardware acceleration but no accelerated drawTextOnPath, which every
		// label here uses, so these versions draw in software.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB  && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * Uses gridPaint's current colour, which is the default grid grey after the grid pass.
	 */
	private void drawNadir(final Canvas canvas, float[] matrix) {
		if (matrix[10] > 0) {
			tmpPoint.project(matrix, 0, -90);
			float x = tmpPoint.screenX;
			float y = tmpPoint.screenY;
			gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			canvas.drawCircle(x, y, zenithRadius, gridPaint);
			gridPaint.setStyle(Paint.Style.STROKE);

			this.path.reset();
			this.path.moveTo(x-this.projected.dirX*scale*scale, y-this.projected.dirY*scale*scale);
			this.path.lineTo(x+this.projected.dirX*scale*scale, y+this.projected.dirY*scale*scale);
			canvas.drawTextOnPath( "Nadir", this.path, 0,-rulerPaint.getTextSize()-(rulerPaint.descent() + rulerPaint.ascent()) / 2, rulerPaint);		
		}
	}
	
	/**
	 * Projection is centred on the middle of the view.
	 */
	private void updateCenter() {
		centerX = viewWidth / 2;
		centerY = viewHeight / 2;
		bounds.set(0, 0, viewWidth, viewHeight);
	}
	
	/**
	 * Builds one legend row per constellation other than GNSS, each with an unused and a
	 * used-in-fix sample marker followed by the name.
	 */
	public void updateLegend() {
		satellitePaint.setTextAlign(Paint.Align.LEFT);
		float textWidth = 0;
		Constellation[] constellations = Constellation.values();
		
		int count = 0;
		for(Constellation curCon : constellations){
			if(!curCon.equals(Constellation.GNSS)){
				count++;
				if(curCon.getId()!=Constellation.GNSS.getId())
					textWidth = Math.max(textWidth, satellitePaint.measureText(curCon.name())); 
			}
		}		
		satellitePaint.setTextAlign(Paint.Align.CENTER);
				
		// With u = satRadius + snrScale*20/50 (the halo at SNR 20), the bitmap is 8u plus the
		// widest name across and (3·count+1)u high. For count 2 and u = 10 that is 70 px, with
		// rows at 20 and 50.
		legendBitmap = Bitmap.createBitmap((int)Math.ceil(8*(satRadius+snrScale*20/50)+textWidth), (int)((count*3+1)*(satRadius+snrScale*20/50)), Bitmap.Config.ARGB_8888);
		legendCanvas = new Canvas(legendBitmap);
		
		int i = 0;
		for (Constellation curCon : Constellation.values()) {
			if(curCon.getId()!=Constellation.GNSS.getId()){
				i++;
				// Colour is set again before each draw because drawSatMarker leaves the paint
				// white or black.
				satellitePaint.setColor(constellationColors[curCon.getId()]);
				drawSatMarker(legendCanvas, 2*(satRadius+snrScale*20/50), (3*i-1)*(satRadius+snrScale*20/50),"XX", false, 20, satellitePaint);
				satellitePaint.setColor(constellationColors[curCon.getId()]);
				drawSatMarker(legendCanvas, 5*(satRadius+snrScale*20/50), (3*i-1)*(satRadius+snrScale*20/50),"XX", true, 20, satellitePaint);
				satellitePaint.setColor(constellationColors[curCon.getId()]);
				satellitePaint.setTextAlign(Paint.Align.LEFT);
				legendCanvas.drawText(curCon.name(), 7*(satRadius+snrScale*20/50), (3*i-1)*(satRadius+snrScale*20/50)-(satellitePaint.descent() + satellitePaint.ascent()) / 2, satellitePaint );
				satellitePaint.setTextAlign(Paint.Align.CENTER);
			}
		}		
	}
	
	/**
	 * Upright version of drawLabelOnPath for the legend, with the text drawn horizontally at (x,
	 * y).
	 */
	private void drawSatMarker(Canvas canvas, float x, float y, String text, boolean highlight, float snr, Paint paint){
		satellitePaint.setAlpha(64);
		canvas.drawCircle(x, y, satRadius+snrScale*snr/50, paint);
		satellitePaint.setAlpha(255);
		canvas.drawCircle(x, y, satRadius, paint);
		if (!highlight) {
			satellitePaint.setColor(0xffffffff);
			canvas.drawCircle(x, y, satRadius*0.8f, satellitePaint);
		}
		satellitePaint.setColor(highlight ? 0xffffffff : 0xff000000);
		satellitePaint.setTypeface(highlight?  Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		
		canvas.drawText(text, x,y-(satellitePaint.descent() + satellitePaint.ascent()) / 2, satellitePaint);
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		// The matrix may still be null here; drawDome then draws nothing.
		drawDome(canvas, this.matrix);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,	int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs only on a size or position change, so the legend is rebuilt on layout rather than
		// on every draw.
		if (changed) {			
			viewWidth = right - left;
			viewHeight = bottom- top;
			updateCenter();
			updateLegend();
		}
	}

	public void setDeclination(float declination) {
		this.declination = declination;
		invalidate();
	}

	/**
	 * Stores the caller's array itself, so later writes to it show up at the next draw.
	 */
	public void setMatrix(float[] values) {
		this.matrix = values;
		invalidate();
	}

	public void setPerspective(boolean perspective) {
		this.perspective = perspective;
		invalidate();
	}

	public void setSatelittes(Iterable<GpsSatellite> sats) {
		// A new list, so that a list the ArrayList overload took from a caller stays the caller's.
		satellites = new ArrayList<>();
		if (sats != null) {
			for (GpsSatellite sat : sats) {
				satellites.add(new SatelliteInfo(sat));
			}	
		}			
		invalidate();
	}
	
	/**
	 * Keeps the caller's list itself; null is allowed because drawDome checks for it.
	 */
	public void setSatelittes(ArrayList<SatelliteInfo> sats) {
		satellites = sats; 
		invalidate();
	}

	public void setShowRuler(boolean showRuler) {
		this.showRuler = showRuler;
		invalidate();		
	}

	/**
	 * For example, density 2 and zoom 600 give scale 1200 px.
	 */
	public void setZoom(float zoom) {
		this.zoom = zoom;
		scale=density*zoom;
		invalidate();
	}
	
	/**
	 * Each step is 50 zoom units; scale is updated with zoom so projections change at the next
	 * draw.
	 */
	public float zoomIn(){
		zoom+=50;
		scale=density*zoom;
		invalidate();
		return zoom;
	}
	
	public float zoomOut(){
		// Only steps down while zoom is at least 50, so from a multiple of 50 it stops at 0, where
		// every point collapses onto the centre.
		if(zoom>=50){
			zoom-=50;
			scale=density*zoom;
			invalidate();
		}
		return zoom;
	}

	/**
	 * Null until the first onLayout with changed set.
	 */
	public Bitmap getLegend() {
		return legendBitmap;
	}

	public float getZoom() {
		return zoom;
	}
}
