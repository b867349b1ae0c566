/*
 * Pairs one piece of detected text with its font size, its position box and a selected flag. It
 * also keeps the TextView that shows the text, and setSelected recolours that view's background.
 * setTextView must run before any setSelected call, because setSelected uses the view directly.
 * ItemPolygon stores raw coordinates and returns them multiplied by its scale.
 */
package com.allenia.ih.doctorapp.bean;

import android.graphics.Color;
import android.widget.TextView;

import java.io.Serializable;

public class OrcBean {
    // 识别的结果
    public String detectedText;
    public float fontSize;
    // 文字所在的位置
    public ItemPolygon itemPolygon;

    public boolean selected;

    /**
     * transient tells serializers that honour the modifier to skip the view.
     */
    public transient TextView textView;

    public ItemPolygon getItemPolygon() {
        return itemPolygon;
    }

    public void setItemPolygon(ItemPolygon itemPolygon) {
        this.itemPolygon = itemPolygon;
    }

    public String getDetectedText() {
        return detectedText;
    }

    public void setDetectedText(String detectedText) {
        this.detectedText = detectedText;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Throws NullPointerException if no TextView has been set yet. The view is recoloured before
     * the flag is stored.
     */
    public void setSelected(boolean selected) {
        String color = "#696969";
        if (selected) {
            //绿色
            color = "#3ECEB6";
        }
        textView.setBackgroundColor(Color.parseColor(color));
        this.selected = selected;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
        // Each newly attached view starts out unselected and gets the unselected colour at once.
        setSelected(false);
    }

    /**
     * The getters return raw values times scale, and scale defaults to 0, so until setScale runs
     * every getter returns 0.
     */
    public static class ItemPolygon implements Serializable {
        public int x;
        public int y;
        public int width;
        public int height;
        public float scale;
        public int fontSize;

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public int getWidth() {
            // Rounds to the nearest pixel: width 101 at scale 0.5 gives 50.5 + 0.5 = 51.
            return (int) (this.width * scale + 0.5f);
        }

        public int getHeight() {
            return (int) (this.height * scale + 0.5f);
        }

        public int getFontSize() {
            // Comes from the scaled height, truncated. The stored fontSize field is not read here,
            // so height 41 at scale 0.5 gives 20.
            return (int) (this.height * scale );
        }

        public int getX() {
            // Truncated, not rounded: x 101 at scale 0.5 gives 50, while the width of the same box
            // rounds up to 51.
            return (int) (this.x * scale);
        }

        public int getY() {
            return (int) (this.y * scale);
        }

        public float getScale() {
            return this.scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }
    }
}
