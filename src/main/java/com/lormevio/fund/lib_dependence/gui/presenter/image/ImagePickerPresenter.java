/*
 * Loads images from the device's external MediaStore, newest first by date added, and hands them
 * to the view as a list of ImageInfo. A null or empty path lists every image, and otherwise only
 * rows whose file path contains that text are kept. The query runs inside an RxJava map, with
 * scheduling and lifecycle binding added by compose before the view receives the list. ImageInfo
 * carries each image's path, display name and add time, and is Parcelable so lists can be passed
 * between Android components; FeedbackPresenter reads its path to upload pictures.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.image;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lormevio.fund.lib_dependence.base.bean.CheckBean;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.image.ImagePickerContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerPresenter extends BasePresenterImpl<ImagePickerContract.View> implements ImagePickerContract.Presenter<ImagePickerContract.View> {
    /**
     * The code reads columns by array position: [0] is the file path, [1] the display name and [2]
     * the date added, which is also the sort column. Reordering entries changes what every lookup
     * reads; _ID is requested but never read.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,//图片的真实路径
            MediaStore.Images.ImageColumns.DISPLAY_NAME,//图片的显示名称
            MediaStore.Images.ImageColumns.DATE_ADDED,//图片的添加时间
            MediaStore.Images.ImageColumns._ID

    };


    @Override
    public void loadAllImages(Context context) {
        // A null path means no filter, so every external image is listed.
        loadImagesByPath(context, null);
    }

    @Override
    public void loadImagesByPath(final Context context, final String path) {
        Observable.just(context)
                .map(new Function<Context, List<ImageInfo>>() {
                    @Override
                    public List<ImageInfo> apply(@NonNull Context context) throws Exception {
                        List<ImageInfo> list = new ArrayList<>();

                        Cursor cursor;
                        // TextUtils.isEmpty treats both null and "" as no filter.
                        if (TextUtils.isEmpty(path)) {
                            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    IMAGE_PROJECTION,
                                    null,
                                    null,
                                    IMAGE_PROJECTION[2] + " DESC");

                        } else {
                            // The path is wrapped in % on both sides, so "DCIM" matches any file
                            // whose path contains it. Being bound through ?, it is not spliced
                            // into the SQL, but % or _ inside it still act as LIKE wildcards.
                            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    IMAGE_PROJECTION,
                                    IMAGE_PROJECTION[0] + " like ?",
                                    new String[]{"%" + path + "%"},
                                    IMAGE_PROJECTION[2] + " DESC");
                        }
                        // A null cursor makes map return null, which RxJava 2 does not accept as a
                        // value, so the stream ends with an error instead of an empty list.
                        if (cursor == null) return null;

                        while (cursor.moveToNext()) {
                            // This local path shadows the filter parameter for the rest of the
                            // loop body.
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                            long addTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                            ImageInfo idmageInfo = new ImageInfo();
                            idmageInfo.setDateTime(addTime);
                            idmageInfo.setName(displayName);
                            idmageInfo.setPath(path);
                            list.add(idmageInfo);
                        }
                        // The cursor is closed only after every row has been read into the list.
                        cursor.close();

                        return list;
                    }
                })
                .compose(RxJavaUtil.<List<ImageInfo>>applySchedulers())
                .compose(this.<List<ImageInfo>>bindToLifecycle())
                .subscribe(new BaseObserver<List<ImageInfo>>(getView()) {
                    @Override
                    public void onNext(@NonNull List<ImageInfo> imageInfos) {
                        super.onNext(imageInfos);
                        if (getView() != null) {
                            getView().onGetImageInfoList(imageInfos);
                        }
                    }
                });
    }

    /**
     * Parcelable image entry: only path, name and dateTime are parceled, so state inherited from
     * CheckBean is not carried across a parcel.
     */
    public static class ImageInfo extends CheckBean implements Parcelable {
        private String path;//图片的真实路径

        private String name;//图片的显示名称

        private long dateTime;


        public ImageInfo() {
        }

        /**
         * Reads must follow writeToParcel's order exactly (path, name, then dateTime), or fields
         * come back swapped or corrupt.
         */
        protected ImageInfo(Parcel in) {
            path = in.readString();
            name = in.readString();
            dateTime = in.readLong();
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getDateTime() {
            return dateTime;
        }

        public void setDateTime(long dateTime) {
            this.dateTime = dateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(name);
            dest.writeLong(dateTime);
        }

        /**
         * Android's Parcelable contract requires this static CREATOR field to rebuild instances
         * and arrays from a Parcel.
         */
        public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
            @Override
            public ImageInfo createFromParcel(Parcel in) {
                return new ImageInfo(in);
            }

            @Override
            public ImageInfo[] newArray(int size) {
                return new ImageInfo[size];
            }
        };
    }

}
