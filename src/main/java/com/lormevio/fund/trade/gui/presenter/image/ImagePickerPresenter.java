/*
 * Loads image entries from the device's external media store for a picker screen and carries each
 * one as a parcelable record. The query runs in a map stage of a stream started from the given
 * context. Rows become records of path, display name and date added, newest first, and the list
 * goes to the view if it is still attached. Loading all images runs the same query with no path
 * filter.
 */
package com.lormevio.fund.trade.gui.presenter.image;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lormevio.fund.trade.base.bean.CheckBean;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.image.ImagePickerContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerPresenter extends BasePresenterImpl<ImagePickerContract.View> implements ImagePickerContract.Presenter<ImagePickerContract.View> {

    /**
     * One image record; it extends the checkable base bean and can be passed between Android
     * components in a Parcel, where this class writes only path, name and date.
     */
    public static class ImageInfo extends CheckBean implements Parcelable {

        private String path;
        private String name;
        private long dateTime;

        public ImageInfo() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them (path, name, then date);
         * changing one order without the other would put values into the wrong fields.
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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(name);
            dest.writeLong(dateTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this so the framework can rebuild single records and arrays of them.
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

    /**
     * Columns requested by each query, which the loader refers to by index: 0 is the file path, 1
     * the display name and 2 the date added that is also used for sorting. Reordering the array
     * changes what each index means.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID
    };


    @Override
    public void loadAllImages(Context context) {
        // A null path picks the unfiltered query branch below.
        loadImagesByPath(context, null);
    }

    @Override
    public void loadImagesByPath(final Context context, final String path) {
        Observable.just(context)
                .map(new Function<Context, List<ImageInfo>>() {
                    @Override
                    public List<ImageInfo> apply(@NonNull Context context) throws Exception {

                        List<ImageInfo> imagesInfo = new ArrayList<>();

                        Cursor cursor;
                        // Both a null and an empty path mean no filter.
                        if (TextUtils.isEmpty(path)) {
                            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
                        } else {
                            // The path is matched as a substring of the stored file path through a
                            // bound LIKE argument, so a path of "DCIM" matches any image whose
                            // path contains DCIM; rows come back newest first by date added.
                            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, IMAGE_PROJECTION[0] + " like ?", new String[]{"%" + path + "%"}, IMAGE_PROJECTION[2] + " DESC");
                        }

                        // When the resolver returns no cursor, the stage returns null instead of a
                        // list.
                        if (cursor == null)
                            return null;

                        while (cursor.moveToNext()) {

                            // getColumnIndexOrThrow fails the stream if a projected column is
                            // absent, rather than reading some other column.
                            String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                            String imageName = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                            long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));

                            ImageInfo info = new ImageInfo();

                            info.setDateTime(dateTime);
                            info.setName(imageName);
                            info.setPath(imagePath);

                            imagesInfo.add(info);
                        }

                        cursor.close();

                        return imagesInfo;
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
}
