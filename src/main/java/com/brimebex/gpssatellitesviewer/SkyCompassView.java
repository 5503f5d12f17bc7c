/*
 * Draws a compass dial that turns with the device heading, plots each satellite on it by azimuth
 * and elevation with a halo sized by signal strength, and renders a separate legend bitmap of
 * constellation colors. Callers push the heading through setAzimut (radians), the declination
 * through setDeclination (degrees) and the sky through setSatelittes; each setter invalidates, and
 * onDraw paints the dial and then every satellite. onLayout takes the final size, recomputes the
 * center and dial radius and rebuilds the legend, so the geometry and getLegend only hold real
 * values after the first layout. Heading, declination and the satellite list are kept across
 * recreation in a Bundle.
 */
package com.brimebex.gpssatellitesviewer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.GpsSatellite;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.brimebex.gpssatellitesviewer.various.Constellation;
import com.brimebex.gpssatellitesviewer.various.SatelliteInfo;

import java.util.ArrayList;

public class SkyCompassView
        extends View {

    private final int colorDark = 0xFF2C2F34;
    private final int colorWhite = 0xFFFFFFFF;
    private final int colorGray = 0xFF808080;
    /**
     * Indexed directly by Constellation id, so an id past the last entry throws; entry 0 is a
     * fully transparent color.
     */
    private final int[] constellationColors = new int[]{0, 0xFF0097A7, 0xFFE51C23, 0xFF4F9F0F, 0xFF616161, 0xFF303F9F}; // from Constellation ID (0..5) to color
    private int radius;
    private int colorGreen;
    private int colorRed;
    private int centerX;
    private int centerY;
    /**
     * Radius of the outer dial ring, set by updateGeometry and zero until the first layout.
     */
    private float compassRadius = 0;
    private float snrScale = 10;
    private float density;
    private float scaledDensity;
    /**
     * Heading in radians (drawCompass converts it to degrees), while declination is in degrees;
     * drawCompass and drawSatellite both combine the two.
     */
    private Float azimuth = 0f;
    private Float declination = 0f;
    /**
     * Can become null through the ArrayList setter or a restore without the key, which is why
     * onDraw checks it.
     */
    ArrayList<SatelliteInfo> satellites = new ArrayList<>();
    private Paint strokePaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint labelPaint = new Paint();
    private Paint circlePaint = new Paint();
    /**
     * Overwritten by onMeasure and onLayout; 100 applies only before the first pass.
     */
    private int viewWidth = 100;
    private int viewHeight = 100;
    private Rect bounds = new Rect();
    private float strokeScale = 1f;
    private float rulerTextSize = 12;
    private float satTextSize = 10;
    private float satCircleRadius = 10;
    /**
     * Rebuilt on every layout and null until then.
     */
    private Bitmap legendBitmap;
    private Canvas legendCanvas;

    public SkyCompassView(Context context) {
        super(context);
        init(context, null);
    }

    public SkyCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SkyCompassView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SkyCompassView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

        strokeScale = density * 1f;

        readStyle(context, attrs);

        snrScale = getResources().getDimensionPixelSize(R.dimen.sv_scaleSnr);
        // rulerTextSize becomes textPaint's size, which updateGeometry subtracts twice from the
        // radius to leave room for the N, E, S and W letters.
        rulerTextSize = getResources().getDimensionPixelSize(R.dimen.sv_rulerTextSize) / 1.5f;
        satTextSize = getResources().getDimensionPixelSize(R.dimen.sv_satTextSize);
        satCircleRadius = getResources().getDimensionPixelSize(R.dimen.sv_satCircleRadius);

        // Makes sure the framework calls onDraw for this view.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeScale);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(colorDark);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(rulerTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(colorDark);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setAntiAlias(true);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextSize(satTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

    }

    private void drawCompass(Canvas canvas) {
        canvas.save();

        // Example: azimuth π/2 gives 90°, so with zero declination the dial turns 90°
        // counter-clockwise and N lands on the left.
        float azmToDeg = 360 * azimuth / (float) (2 * Math.PI);
        canvas.rotate(-azmToDeg - declination, centerX, centerY);

        // bold ring
        strokePaint.setStrokeWidth(2f * strokeScale);
        canvas.drawCircle(centerX, centerY, compassRadius, strokePaint);
        // strokePaint is shared by every ring and line, so its width is put back after the bold
        // ring and its color is reset to dark before the remaining lines.
        strokePaint.setStrokeWidth(1f * strokeScale);

        // rings
        strokePaint.setColor(colorGray);
        canvas.drawCircle(centerX, centerY, 3f * compassRadius / 4f, strokePaint);
        canvas.drawCircle(centerX, centerY, 1f * compassRadius / 2f, strokePaint);
        canvas.drawCircle(centerX, centerY, 1f * compassRadius / 4f, strokePaint);

        strokePaint.setColor(colorRed);
        canvas.drawLine(centerX, centerY - compassRadius, centerX, centerY, strokePaint);
        strokePaint.setColor(colorDark);
        canvas.drawLine(centerX - compassRadius, centerY, centerX + compassRadius, centerY, strokePaint);
        canvas.drawLine(centerX, centerY, centerX, centerY + compassRadius, strokePaint);

        textPaint.setColor(colorRed);
        // Baseline sits one text size outside the ring; subtracting half of descent plus ascent
        // (ascent is negative) centers the glyph vertically on that point.
        canvas.drawText("N", centerX, centerY - compassRadius - textPaint.getTextSize() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // Each 90° clockwise turn adds to the previous one, so the same upward position yields E,
        // S and W in turn; restore then undoes all of them together with the heading rotation.
        canvas.rotate(90, centerX, centerY);
        textPaint.setColor(colorDark);
        canvas.drawText("E", centerX, centerY - compassRadius - textPaint.getTextSize() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.rotate(90, centerX, centerY);
        canvas.drawText("S", centerX, centerY - compassRadius - textPaint.getTextSize() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.rotate(90, centerX, centerY);
        canvas.drawText("W", centerX, centerY - compassRadius - textPaint.getTextSize() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);

        canvas.restore();

    }

    private void drawLabelledCircle(Canvas canvas, float xSat, float ySat, String label, boolean bUsedInFix, float snr, Paint paint) {

        // Both callers pass labelPaint as paint, so these alpha and color changes also affect the
        // circles and leave labelPaint's color and typeface changed for the next caller.
        labelPaint.setAlpha(64);
        // The halo grows by snrScale for every 50 of snr; e.g. satCircleRadius 10, snrScale 10 and
        // snr 25 give radius 15 at about quarter opacity.
        canvas.drawCircle(xSat, ySat, satCircleRadius + (snrScale) * snr / 50f, paint);
        labelPaint.setAlpha(255);
        canvas.drawCircle(xSat, ySat, satCircleRadius, paint);

        // Satellites not used in the fix get a white core inside a ring of their color; used ones
        // stay solid and carry white bold text.
        if (!bUsedInFix) {
            labelPaint.setColor(colorWhite);
            canvas.drawCircle(xSat, ySat, 0.8f * satCircleRadius, labelPaint);
        }

        labelPaint.setColor(bUsedInFix ? colorWhite : colorDark);
        labelPaint.setTypeface(bUsedInFix ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawText(label, xSat, ySat - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);

    }

    private void drawSatellite(Canvas canvas, SatelliteInfo satellite) {

        labelPaint.setColor(constellationColors[satellite.getConstellation().getId()]);
        float xSat;
        float ySat;

        // Elevation 90 maps to the center and 0 to the outer ring; e.g. 45° on a 160-pixel dial
        // gives polarRadius 80.
        float elv = satellite.getElevation() / 90f;
        float polarRadius = (1f - elv) * compassRadius;

        // Same turn as drawCompass: satellite azimuth minus declination in degrees, then the
        // heading in radians. With both zero, azimuth 90 gives a = π/2, so x = center +
        // polarRadius and y = center, east on the dial.
        float a = (float) Math.toRadians((satellite.getAzimuth() - declination)) - azimuth;

        xSat = centerX + (float) (polarRadius * Math.sin(a));
        // Minus cosine because canvas y grows downward, so azimuth 0 plots above the center.
        ySat = centerY - (float) (polarRadius * Math.cos(a));

        drawLabelledCircle(canvas, xSat, ySat, "" + satellite.getPrn(), satellite.isUsedInFix(), satellite.getSnr(), labelPaint);

    }

    private void updateGeometry() {
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        bounds.set(0, 0, viewWidth, viewHeight);
        // With odd sizes the halves differ, e.g. width 101 gives centerX 50 and 51 to the right,
        // so the minimum keeps the circle inside. Example: 400x600 with text size 20 gives radius
        // 200 and compassRadius 160.
        radius = Math.min(Math.min(centerX, centerY), Math.min(viewWidth - centerX, viewHeight - centerY));
        compassRadius = radius - textPaint.getTextSize() * 2.0f;
    }

    private void readStyle(Context context, AttributeSet attrs) {
        // A view made in code has no attributes; the theme then gives the defaults below.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SkyCompassView, 0, 0);

        // From API 23 the color is resolved against the theme; in both branches an attribute value
        // takes precedence over the resource color.
        if (Build.VERSION.SDK_INT >= 23) {
            colorGreen = a.getColor(R.styleable.SkyCompassView_svColorGreen, getResources().getColor(R.color.green_A700, context.getTheme()));
            colorRed = a.getColor(R.styleable.SkyCompassView_svColorRed, getResources().getColor(R.color.red_A700, context.getTheme()));
        } else {
            colorGreen = a.getColor(R.styleable.SkyCompassView_svColorGreen, getResources().getColor(R.color.green_A700));
            colorRed = a.getColor(R.styleable.SkyCompassView_svColorRed, getResources().getColor(R.color.red_A700));
        }
        // Returns the TypedArray to its pool; it must not be read afterwards.
        a.recycle();
    }

    public void buildLegend() {
        labelPaint.setTextAlign(Paint.Align.LEFT);
        // find largest string
        float maxWidth = 0;
        Constellation[] cs = Constellation.values();
        // Counts every constellation except GNSS, which sets the number of legend rows.
        int nConst = 0;
        for (Constellation c : cs) {
            if (c.equals(Constellation.GNSS)) {
                continue;
            }
            nConst++;
            if (c.getId() != Constellation.GNSS.getId()) {
                maxWidth = Math.max(maxWidth, labelPaint.measureText(c.name()));
            }
        }
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // The unit u = satCircleRadius + snrScale*20/50 is the halo radius at snr 20, as drawn in
        // the legend. Circles sit at 2u and 5u and names start at 7u, so width maxWidth + 8u
        // leaves u on the right. Row r is centered at (3r-1)u, so (3n+1)u leaves u below the last
        // halo; e.g. two rows give height 7u with centers at 2u and 5u.
        int w = (int) Math.ceil(maxWidth + 8 * (satCircleRadius + (snrScale) * 20 / 50f));
        int h = (int) ((nConst * 3 + 1) * (satCircleRadius + (snrScale) * 20 / 50f));
        legendBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        legendCanvas = new Canvas(legendBitmap);

        int r = 0;
        for (Constellation c : Constellation.values()) {
            if (c.getId() == Constellation.GNSS.getId()) {
                continue;
            }
            r++;
            // The color is set again before each call because drawLabelledCircle leaves labelPaint
            // white or dark.
            labelPaint.setColor(constellationColors[c.getId()]);
            drawLabelledCircle(legendCanvas, 2 * (satCircleRadius + (snrScale) * 20 / 50f), (r * 3 - 1) * (satCircleRadius + (snrScale) * 20 / 50f), "XX", false, 20, labelPaint);
            labelPaint.setColor(constellationColors[c.getId()]);
            drawLabelledCircle(legendCanvas, 5 * (satCircleRadius + (snrScale) * 20 / 50f), (r * 3 - 1) * (satCircleRadius + (snrScale) * 20 / 50f), "XX", true, 20, labelPaint);
            labelPaint.setColor(constellationColors[c.getId()]);
            // Left alignment starts the name at 7u; center alignment is restored because
            // drawLabelledCircle relies on it.
            labelPaint.setTextAlign(Paint.Align.LEFT);
            legendCanvas.drawText(c.name(), 7 * (satCircleRadius + (snrScale) * 20 / 50f), (r * 3 - 1) * (satCircleRadius + (snrScale) * 20 / 50f) - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
            labelPaint.setTextAlign(Paint.Align.CENTER);

        }
    }

    /**
     * Null until the first layout has called buildLegend.
     */
    public Bitmap getLegend() {
        return legendBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        drawCompass(canvas);

        // now satellites
        if (satellites != null) {
            for (SatelliteInfo item : satellites) {
                drawSatellite(canvas, item);
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The final size replaces the onMeasure values, and every layout pass allocates a new
        // legend bitmap.
        viewWidth = right - left;
        viewHeight = bottom - top;
        updateGeometry();
        buildLegend();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Spec sizes only; onLayout replaces them before anything is drawn.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Only Bundles made by onSaveInstanceState carry these fields; any other state goes
        // straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            Parcelable superData = bundle.getParcelable("SuperClass");
            super.onRestoreInstanceState(superData);

            azimuth = bundle.getFloat("azimut", 0f);
            declination = bundle.getFloat("declination", 0f);
            // Null when the key is absent, which onDraw tolerates.
            satellites = (ArrayList<SatelliteInfo>) bundle.getSerializable("satelliteArrayList");

        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        Parcelable superData = super.onSaveInstanceState();

        // The superclass state is nested under its own key so it can be handed back unchanged;
        // these keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("SuperClass", superData);

        bundle.putFloat("azimut", azimuth);
        bundle.putFloat("declination", declination);

        // The list and its elements are written through Java serialization.
        bundle.putSerializable("satelliteArrayList", satellites);

        return bundle;
    }

    /**
     * Takes radians; drawCompass converts them to degrees.
     */
    public void setAzimut(Float azimuth) {
        this.azimuth = azimuth;
        invalidate();
    }

    /**
     * Takes degrees, subtracted from each satellite azimuth and added to the dial rotation.
     */
    public void setDeclination(Float declination) {
        this.declination = declination;
        invalidate();
    }

    public void setSatelittes(Iterable<GpsSatellite> satellites) {
        // A new list, so that a list the ArrayList overload took from a caller stays the caller's.
        this.satellites = new ArrayList<>();
        if (satellites != null) {
            for (GpsSatellite s : satellites) {
                this.satellites.add(new SatelliteInfo(s));
            }
        }
        invalidate();
    }

    public void setSatelittes(ArrayList<SatelliteInfo> satellites) {
        // Keeps the caller's list itself; a later call to the Iterable overload replaces it.
        this.satellites = satellites;
        invalidate();
    }

}
