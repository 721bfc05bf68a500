/*
 * Saves a remote image into the app's picture directory and reports the saved path to the view.
 * Glide downloads the original file, and its listener copies the file to a .png named after the
 * given file name. The listener then asks the media scanner to index the copy and emits its
 * absolute path, which reaches the view through the observer. A download or copy failure is sent
 * down the stream as an error instead of a path.
 */
package com.lormevio.fund.trade.gui.presenter.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevio.fund.trade.app.FileManager;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.gui.contract.image.ImageDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.FileUtil;
import com.lormevio.fund.trade.utils.RxJavaUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

public class ImageDetailPresenter extends BasePresenterImpl<ImageDetailContract.View> implements ImageDetailContract.Presenter {

    @Override
    public void saveImage(final String url, final String fileName) {

        // With no view attached nothing is started; the application context is captured here for
        // the scanner broadcast sent later from the download callback.
        if (getView() == null)
            return;
        final Context appContext = getView().getContext().getApplicationContext();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // downloadOnly fetches the image as a File without decoding it, and submit with
                // SIZE_ORIGINAL keeps its full size; results come back only through the listener
                // below.
                Glide.with(getView().getContext())
                        .downloadOnly()
                        .load(url).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e1, Object o, Target<File> target, boolean b) {
                        e.onError(new RuntimeException("下载失败，请稍后再试"));
                        // Returning false lets Glide go on with its own handling after the
                        // listener has reported the failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {

                        //先copy一份文件到我们的目录

                        File image = new File(FileManager.getInstance().getPicDir(), fileName + ".png");

                        try {
                            FileUtil.copyFile(resource, image);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            // A failed copy ends the stream with the IO error, so no path is
                            // emitted and no scan is requested.
                            e.onError(e1);
                            e.onComplete();
                            return false;
                        }

                        //通知系统更新文件索引
                        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(image.getPath()))));

                        // The path is emitted only after the copy succeeded and the scan broadcast
                        // was sent.
                        e.onNext(image.getAbsolutePath());
                        e.onComplete();

                        return false;
                    }
                }).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }
        })
                .compose(RxJavaUtil.<String>applySchedulers())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onNext(String path) {
                        super.onNext(path);

                        if (getView() == null)
                            return;

                        getView().onSaveImageSuccess(path);
                    }
                });
    }

}
