/*
 * Holds shared string constants. These are file extensions with a leading dot, directory suffixes
 * that begin with "/" for photos and videos, and key names such as PHOTO_SIZE, PARENT_PATH and
 * CAN_CREATE_VIDEO. The one instance field, isShowFlashLite, starts true and is package-private.
 */
package com.jalvelix.baselib;

public class FileConfig {

    public final static String MP4 = ".mp4";
    public final static String JPG = ".jpg";
    public final static String PNG = ".png";
    public final static String JPEG = ".jpeg";
    /*测试 -- 图片存放路径 */
    public final static String TEST_PHOTO = "/test_photo";
    /*自拍 -- 图片存放路径 */
    public final static String TEMP_SELF_PHOTO = "/temp_self";
    /*自拍 -- 视频存放路径 */
    public final static String TEMP_SELF_VIDEO = "/test_self_video";
    /*他拍 -- 图片存放路径 */
    public final static String TEMP_OTHER_PHOTO = "/temp_self";
    /*他拍 -- 视频存放路径 */
    public final static String TEMP_OTHER_VIDEO = "/test_self_video";
    /*图片-尺寸 */
    public final static String PHOTO_SIZE = "PHOTO_SIZE";
    /*文件的父节点目录*/
    public final static String PARENT_PATH = "PARENT_PATH";
    /*是否可以录制视频*/
    public final static String CAN_CREATE_VIDEO = "CAN_CREATE_VIDEO";

    boolean isShowFlashLite = true;



}
