/*
 * Holds one hourly time label with optional content text and two colours, plus a factory that
 * builds a whole day of labels. The duration and title fields are public and are set directly,
 * with no accessors.
 */
package tai.mengzhu.circle.entity;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class TimeData {

    private String time;
    private String content;
    /**
     * Color.argb(0, 0, 0, 0) is fully transparent, so both colours stay invisible until a setter
     * changes them.
     */
    private int contentColor = Color.argb(0, 0, 0, 0);
    private int bgColor = Color.argb(0, 0, 0, 0);

    /**
     * Only the time is required, and content stays null until setContent is called.
     */
    public TimeData(String time) {
        this.time = time;
    }


    /**
     * Returns a new list of 25 entries, from 00:00 through 24:00 inclusive, so both ends of the
     * day appear. Every entry has null content and transparent colours.
     */
    public static List<TimeData> get24Hours() {
        List<TimeData> datas = new ArrayList<>();
        datas.add(new TimeData("00:00"));
        datas.add(new TimeData("01:00"));
        datas.add(new TimeData("02:00"));
        datas.add(new TimeData("03:00"));
        datas.add(new TimeData("04:00"));
        datas.add(new TimeData("05:00"));
        datas.add(new TimeData("06:00"));
        datas.add(new TimeData("07:00"));
        datas.add(new TimeData("08:00"));
        datas.add(new TimeData("09:00"));
        datas.add(new TimeData("10:00"));
        datas.add(new TimeData("11:00"));
        datas.add(new TimeData("12:00"));
        datas.add(new TimeData("13:00"));
        datas.add(new TimeData("14:00"));
        datas.add(new TimeData("15:00"));
        datas.add(new TimeData("16:00"));
        datas.add(new TimeData("17:00"));
        datas.add(new TimeData("18:00"));
        datas.add(new TimeData("19:00"));
        datas.add(new TimeData("20:00"));
        datas.add(new TimeData("21:00"));
        datas.add(new TimeData("22:00"));
        datas.add(new TimeData("23:00"));
        datas.add(new TimeData("24:00"));

        return datas;
    }

    public String duration;
    public String title;


    public int getBgColor() {
        return bgColor;
    }

    public String getContent() {
        return content;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getTime() {
        return time;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }
}
