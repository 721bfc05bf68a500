/*
 * Saves a remote image into the app's picture directory and reports the saved path to the view.
 * Glide downloads the URL to a file, and its listener callbacks push the result or error into an
 * Observable emitter, so Glide's asynchronous callbacks feed an RxJava chain. On success the file
 * is copied to the target name, a media scan broadcast is sent, and the absolute path flows to the
 * view's success callback.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.gui.contract.image.ImageDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.FileUtil;
import com.lormevio.fund.lib_dependence.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

public class ImageDetailPresenter extends BasePresenterImpl<ImageDetailContract.View> implements ImageDetailContract.Presenter {

    @Override
    public void saveImage(final String url, final String fileName) {
        if (getView() == null) {
            return;
        }
        // The application context is captured up front so the later broadcast does not depend on
        // the view still being attached.
        final Context appContext = getView().getContext().getApplicationContext();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {

                // downloadOnly yields the downloaded File rather than a decoded bitmap, and
                // SIZE_ORIGINAL asks for the image at full size.
                Glide.with(getView().getContext())
                        .downloadOnly()
                        .load(url)
                        .listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e1, Object o, Target<File> target, boolean b) {
                                // A load failure becomes a stream error carrying a user-facing
                                // message; returning false leaves Glide's normal failure handling
                                // in place.
                                e.onError(new RuntimeException("下载失败，请稍后再试"));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                                // The copy is always named with ".png" appended: a fileName of
                                // "chart" is saved as "chart.png" in the picture directory.
                                File picDir = new File(FileManager.getInstance().getPicDir(), fileName + ".png");
                                try {
                                    FileUtil.copyFile(file, picDir);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    e.onError(e1);
                                    e.onComplete();
                                    return false;
                                }
                                // The scan broadcast asks the media scanner to index the new file
                                // so it shows up in the gallery.
                                appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(picDir.getPath()))));
                                e.onNext(picDir.getAbsolutePath());
                                e.onComplete();
                                return false;
                            }
                        })
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            }
        })
                .compose(RxJavaUtil.<String>applySchedulers())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (getView() == null) {
                            return;
                        }
                        // Only success is handled here; errors from the download or the copy reach
                        // BaseObserver's error path.
                        getView().onSaveImageSuccess(s);
                    }
                });
    }
}
