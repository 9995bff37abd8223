/*
 * Estimates today's sunrise and sunset as fractional hours from a longitude and latitude. It uses
 * them to decide whether an hour falls at night and which sun-picture code to show. The time zone
 * is derived from longitude alone, not read from the device. getSunPicture places times on a unit
 * circle at 15 degrees per hour and measures angles from sunrise with getRange and getDirection.
 */
package com.jalvelix.baselib.utils;

import android.graphics.PointF;

import com.jalvelix.baselib.database.AppCache;

import java.util.Calendar;
import java.util.Date;

/**
 * 日出日落计算工具
 */

public class RiseTimeUtils {
    /**
     * 根据经纬度获取日出日落
     * @param capitalLongitude
     * @param capitalLatitude
     * @return 0 -  1  日出日落
     */
    public double[] getSunRiseTime(double capitalLongitude,double capitalLatitude){
        // A longitude of 0 or nearly 0 is treated as unknown and gives the fixed 6 and 18 o'clock
        // pair.
        if(capitalLongitude==0||Math.abs(capitalLongitude)<0.00000001){
            return  new double[]{6,18};//默认 日出日落时间
        }
        Calendar calendar= Calendar.getInstance();
        int todayOfYear=calendar.get(Calendar.DAY_OF_YEAR);
        int timeZone=getTimeZone(capitalLongitude);
       // Example: longitude 116.4 gives zone 8, so lh = 120 + 180 - 116.4 = 183.6, and lh / 15 =
       // 12.24 is the hour midway between the two results.
       double lh = timeZone*15+180-capitalLongitude;//时差补偿
       double t = todayOfYear+9;
        double y = (2*Math.PI*t)/365;
       // The same term is subtracted and added to give rise and set; if the acos argument falls
       // outside -1..1 at high latitudes, both results become NaN.
       double sunRiseTime = (lh-180*Math.acos((Math.tan(0.409066391572982*Math.cos(y)))*(Math.tan(Math.PI*capitalLatitude/180)))/Math.PI)/15;
       double sunsetTime = (lh+180*Math.acos((Math.tan(0.409066391572982*Math.cos(y)))*(Math.tan(Math.PI*capitalLatitude/180)))/Math.PI)/15;
        LOG.i("Hw",capitalLongitude+"  ::: "+capitalLatitude+"      时区: "+timeZone+"  今年的第 "+todayOfYear+"天   当前的日出时间是" + sunRiseTime+"   日落时间 "+
                sunsetTime);
        return  new double[]{sunRiseTime,sunsetTime};
    }

    /**
     * 检查当前时间是否是日落后时间
     * @param hour 当前小时
     * @return
     */
    public boolean  checkSunsetTime(int hour){
        double AudioAb[] = getSunRiseTime(AppCache.getHomeSandLongitude(),AppCache.getHomeSandLatitude());//日出日落
        if(AudioAb!=null){
            LOG.i("Hw","当前时间"+hour+"晚上的时间 "+AudioAb[0]+" -  "+AudioAb[1]);
            // The hour is a whole number, so with sunset at 18.4, hour 18 still counts as day and
            // 19 as night.
            return hour > AudioAb[1]||hour < AudioAb[0];
        }
        return false;
    }

    /**
     * 获取日落图片图标状态
     * @param riseTime
     * @return
     */
    public String  getSunPicture(double[] riseTime){
        String nowTime = DateUtils.formatDateHourMinute(new Date());//获取时间
        if(nowTime!=null&&nowTime.contains(":")){
            String[] objects = nowTime.split(":");
            // Converts the clock text to fractional hours, so 14:30 becomes 14.5.
            double nowTimes = Integer.parseInt(objects[0]) + Integer.parseInt(objects[1]) / 60.0;
            double startTimes=(riseTime[0]);//日出时间
            double endTimes=(riseTime[1]);//日落时间

            PointF startPoint = getTimePoint((float) startTimes);
            PointF endTimePoint = getTimePoint((float) endTimes);
            // Splits the daylight arc into six equal bands; sunrise 6 and sunset 19 give 195
            // degrees, so 32.5 degrees per band.
            double averageMotionRange = getRange(startPoint,endTimePoint)/6;//平均运动角度
            PointF twentyFourtr =getTimePoint(24f);
            double nightRange = getRange(twentyFourtr,startPoint);//日出角度
            double dayRange = getRange(startPoint,getTimePoint((float) nowTimes));//现在的角度
            LOG.i("Hw","日出角度"+nightRange+"   现在的角度"+dayRange+"  平均角度 "+averageMotionRange);
            // Checks run in order and the first match wins where ranges overlap, giving bands 0-1
            // '1', 1-2 '2', 2-3 '3', 3-4 '3_2', 4-5 '3_3', 5-6 '4', 6-7 '5' and '6' beyond. In the
            // example, 14:30 is 127.5 degrees past sunrise, 3.9 bands, so '3_2'; 5:00 is 345
            // degrees past, so '6'.
            if(dayRange<=averageMotionRange){//日出 日出中
               return "1";
            }else if(averageMotionRange<=dayRange&&dayRange<=averageMotionRange*2){//最高
                return "2";
            }else if(averageMotionRange*2<=dayRange&&dayRange<=averageMotionRange*3){//日落前
                return "3";
            }else if((averageMotionRange*2<=dayRange&&dayRange<=averageMotionRange*4)){//日落前
                return "3_2";
            }else if((averageMotionRange*2<=dayRange&&dayRange<=averageMotionRange*5)){//日落前
                return "3_3";
            }else if(averageMotionRange*5<=dayRange&&dayRange<=averageMotionRange*6){
                return "4";

            }else if(averageMotionRange*6<=dayRange&&dayRange<=averageMotionRange*7){
                return "5";
            }else{
                return "6";//黑夜
            }
        }

        // Returned when the current time text cannot be split into hours and minutes.
        return "1";
    }
    /**
     * Returns the counterclockwise angle in degrees from start to end, 0 to 360: the acos angle
     * when end lies counterclockwise of start, otherwise 360 minus it. Identical points give 360,
     * because a zero cross product counts as clockwise.
     */
    public double getRange(PointF start,PointF end){
        boolean direction = getDirection(start, end);
        if(direction){
            return (360-(Math.acos(start.x*end.x + start.y*end.y)*180/Math.PI));
        }else {
            return (Math.acos(start.x*end.x + start.y*end.y)*180/Math.PI);
        }
    }

    /**
     * 获取当前时差
     * @param longitude
     * @return
     */
    public int getTimeZone(double longitude){
        // Truncates toward zero, then moves one zone away from zero when the remainder exceeds 7.5
        // degrees: 116.4 gives 7 then 8, while -80 stays at -5.
        double offset =longitude/ 15;
        int zone =  (int)offset;
        if(Math.abs(longitude%15)<=7.5d){

        }else {
            zone = (longitude > 0 ? 1 : -1) + zone;
        }
        return zone;
    }

    /**
     * 获取该时间点所在圆的位置点
     * @param time 该时间点
     * @return
     */
    public PointF  getTimePoint(float time){
        PointF startPoint = new PointF();
        // At 15 degrees per hour, time 6 maps to (0, 1) and time 24 to the same point as 0.
        float startAngle =  360/24f *time;
        double sAngle = Math.PI * startAngle / 180;
        float startPointX = (float) (0+1 * Math.cos(sAngle));
        float startPointY = (float) (0+1 * Math.sin(sAngle));
        startPoint.x=startPointX;
        startPoint.y=startPointY;
        return   startPoint;
    }
    /**
     *判断旋转方向是否为顺时针
     *
     * 矩阵行列式运算之
     *  d=ad-bc
     * a   b
     *
     * c    d
     * @param a_abs
     * @param b_abs
     * @return false 代表逆时针 true 代表顺时针
     */
    public boolean getDirection(PointF a_abs, PointF b_abs) {
        // The sign of the 2D cross product: a positive value means b lies counterclockwise of a.
        float value_angle = a_abs.x * b_abs.y - b_abs.x * a_abs.y;
        if (value_angle > 0) {
            return false;//逆时针
        } else if (value_angle <= 0) {
            return true;//顺时针
        }
        return false;
    }
}
