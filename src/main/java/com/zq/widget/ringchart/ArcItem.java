/*
 * Holds one arc's weight and ARGB colour; RingChartView skips arcs whose weight is zero or
 * negative.
 */
package com.zq.widget.ringchart;

/**
 * One arc of the ring: its share is its weight over the sum of all weights.
 */
public class ArcItem {
    private int weight;
    private int color;

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
