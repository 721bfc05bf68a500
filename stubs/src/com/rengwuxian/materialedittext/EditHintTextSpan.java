// Stand-in for MaterialEditText's EditHintTextSpan, which the served 2.1.4 release lacks: a hint
// span that draws its text at the given size in pixels.
package com.rengwuxian.materialedittext;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class EditHintTextSpan extends MetricAffectingSpan {
    private final int size;

    public EditHintTextSpan(int size) {
        this.size = size;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSize(size);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTextSize(size);
    }
}
