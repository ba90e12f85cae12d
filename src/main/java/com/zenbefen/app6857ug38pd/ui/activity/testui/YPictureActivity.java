/*
 * Lets the user build a list of images and videos with an external picker library, shows them as a
 * grid of thumbnails, and sends their local file paths to the presenter for upload. picList is the
 * shared state. The pick, preview, crop and delete paths each replace or change it and then call
 * refreshPicGrid, which rebuilds every grid cell from it. initViews fills the mimeTypes filter
 * before it draws the first grid, so the add cell that opens a picker only exists once the filter
 * set is ready. Upload results come back through upLoadFields and upLoadFieldsFail.
 */
package com.zenbefen.app6857ug38pd.ui.activity.testui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbefen.app6857ug38pd.R;
import com.zenbefen.app6857ug38pd.base.activity.BaseMVPActivity;
import com.zenbefen.app6857ug38pd.mvp.contract.YPictureContract;
import com.zenbefen.app6857ug38pd.mvp.presenter.YPicturePresenterImpl;
import com.zenbefen.app6857ug38pd.util.LoadImageUtils;
import com.zenbefen.app6857ug38pd.util.PathUtil;
import com.zenbefen.app6857ug38pd.util.clickCheck.AntiShake;
import com.zenbefen.app6857ug38pd.widget.ypicker.RedBookPresenter;
import com.zenbefen.app6857ug38pd.widget.ypicker.WeChatPresenter;
import com.elnoto.lib_commom.entity.LoacalFielBean;
import com.elnoto.lib_commom.entity.MultipleFileBean;
import com.elnoto.lib_commom.entity.MultipleFileIm;
import com.elnoto.lib_commom.entity.NetFielBean;
import com.elnoto.lib_commom.util.DensityUtil;
import com.elnoto.lib_commom.util.L;
import com.elnoto.lib_commom.util.ToastUtil;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @desc: 裁剪Demo
 */
public class YPictureActivity extends BaseMVPActivity<YPicturePresenterImpl> implements
    YPictureContract.View {


  /**
   * Static, so it is shared by every instance of this activity; initViews sets it to true.
   */
  public static boolean isAutoJumpAlohaActivity = false;
  @BindView(R.id.pic_gl)
  public GridLayout picGl;
  @BindView(R.id.update_btn)
  public Button updateBtn;



  /**
   * Current selection in grid order. A cell's index in the grid is its index here, and
   * setPicItemClick relies on that.
   */
  private ArrayList<ImageItem> picList = new ArrayList<>();
  /**
   * Passed to both pickers as their selection limit, and used by refreshPicGrid to decide whether
   * the add cell is shown.
   */
  private int maxCount = 9;
  /**
   * Filled by mimeSet and passed to both pickers as the allowed file types.
   */
  private Set<MimeType> mimeTypes = new HashSet<>();








  /**
   * Crops the item at index to a 6:4 rectangle. On success it stores the crop path on that same
   * item and redraws the grid. An empty list only shows a toast, and index must be a valid
   * position in picList.
   */
  private void cropSelect(final int index) {
    if (picList.size() == 0) {
      ToastUtil.getInstance().showNormal(this, "请至少选择一张图片");
      return;
    }
    CropConfig cropConfig = new CropConfig();
    cropConfig.setCropRatio(6, 4);
    cropConfig.setCropRectMargin(100);
    cropConfig.setCircle(false);
    cropConfig.setCropStyle(2);
    cropConfig.setCropGapBackgroundColor(Color.BLACK);
    ImagePicker.crop(this, new WeChatPresenter(), cropConfig, picList.get(index),
        new OnImagePickCompleteListener2() {
          @Override
          public void onImagePickComplete(ArrayList<ImageItem> result) {
            if (result.size() > 0) {
              // Only the cropUrl of the existing item is replaced, so its uri and path stay
              // available as fallbacks for displayImage.
              ImageItem imageItem = picList.get(index);
              imageItem.setCropUrl(result.get(0).getCropUrl());
              picList.set(index, imageItem);
              refreshPicGrid();
            } else {
              ToastUtil.getInstance().showNormal(YPictureActivity.this, "获取剪切图片Uri地址失败");
            }
          }

          @Override
          public void onPickFailed(PickerError e) {
            ToastUtil.getInstance().showNormal(YPictureActivity.this, e.getMessage());
          }
        });
  }

  /**
   * Chooses a source in order of priority: a non-empty cropUrl, then the uri, then the raw path.
   * For example, an item with an empty cropUrl and a non-null uri loads from the uri.
   */
  private void displayImage(ImageItem item, ImageView imageView) {
    if (item.getCropUrl() != null && item.getCropUrl().length() > 0) {
      LoadImageUtils.loadImage(item.getCropUrl(), imageView);
    } else if (item.getUri() != null) {
      LoadImageUtils.loadImage(item.getUri(), imageView);
    } else {
      LoadImageUtils.loadImage(item.path, imageView);
    }
  }


  @Override
  public void initPresenter() {

  }


  /**
   * Adds image and video types. A set is used, so calling this again adds no duplicates.
   */
  private void mimeSet() {
    mimeTypes.add(MimeType.JPEG);
    mimeTypes.add(MimeType.PNG);
    mimeTypes.add(MimeType.GIF);
    mimeTypes.add(MimeType.BMP);
    mimeTypes.add(MimeType.WEBP);
    mimeTypes.add(MimeType.MPEG);
    mimeTypes.add(MimeType.MP4);
    mimeTypes.add(MimeType.AVI);
    mimeTypes.add(MimeType.MKV);
    mimeTypes.add(MimeType.WEBM);
    mimeTypes.add(MimeType.TS);
    mimeTypes.add(MimeType.QUICKTIME);
    mimeTypes.add(MimeType.THREEGPP);
  }


  /**
   * Opens the preview screen at index and replaces picList with whatever list it returns, then
   * redraws the grid.
   */
  private void preview(int index) {
    ImagePicker.preview(this, new WeChatPresenter(), picList, index, new OnImagePickCompleteListener() {
      @Override
      public void onImagePickComplete(ArrayList<ImageItem> items) {
        picList.clear();
        picList.addAll(items);
        refreshPicGrid();
      }
    });
  }


  /**
   * Same flow as weChatPick but with RedBookPresenter. Videos are limited to 1000*60*2 = 120000 ms
   * (two minutes) at most and 5000 ms at least.
   */
  private void redBookPick() {
    ImagePicker.withMulti(new RedBookPresenter())//指定presenter
        .setMaxCount(maxCount)//设置最大选择数量
        .showCamera(true)//显示相机选项
        .setColumnCount(4)//设置列数
        .mimeTypes(mimeTypes)//设置选择的文件类型
        .setVideoSinglePick(false)//设置视频单选
        .setSinglePickWithAutoComplete(false)//是否图片单选的时候点击item直接完成
        .setMaxVideoDuration(1000 * 60 * 2)//设置视频最大选择时长
        .setMinVideoDuration(1000 * 5)//设置视频选择最小时长
        .setLastImageList(picList)
        .pick(YPictureActivity.this, new OnImagePickCompleteListener2() {
          @Override
          public void onImagePickComplete(ArrayList<ImageItem> items) {
            // The list is cleared and refilled rather than reassigned, because the same list
            // object was handed to the picker as the last selection.
            picList.clear();
            picList.addAll(items);
            refreshPicGrid();
          }

          @Override
          public void onPickFailed(PickerError error) {
            ToastUtil.getInstance().showNormal(YPictureActivity.this, error.getMessage());
          }
        });
  }

  /**
   * Rebuilds the grid from scratch: every old cell is removed and one 90dp square cell with 5dp
   * padding is made per item.
   */
  private void refreshPicGrid() {
    picGl.removeAllViews();
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(90), DensityUtil.dp2px(90));
    // When the list holds more than maxCount items, only thumbnails are drawn and the add cell is
    // left out.
    if (picList.size() > maxCount) {
      for (int i = 0; i < picList.size(); i++) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_pic_select, null);
        item.setLayoutParams(layoutParams);
        item.setPadding(
            DensityUtil.dp2px(5),
            DensityUtil.dp2px(5),
            DensityUtil.dp2px(5),
            DensityUtil.dp2px(5)
        );
        setPicItemClick(item, i);
        picGl.addView(item);
      }
    } else {
      //添加最后加号
      final ImageView addBtn = new ImageView(this);
      addBtn.setLayoutParams(layoutParams);
      addBtn.setImageDrawable(getResources().getDrawable(R.mipmap.add_pic));
      addBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addBtn.setPadding(
          DensityUtil.dp2px(5),
          DensityUtil.dp2px(5),
          DensityUtil.dp2px(5),
          DensityUtil.dp2px(5)
      );
      // Tapping the add cell opens the picker through startPick.
      addBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startPick();
        }
      });
      for (int i = 0; i < picList.size(); i++) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_pic_select, null);
        item.setLayoutParams(layoutParams);
        item.setPadding(
            DensityUtil.dp2px(5),
            DensityUtil.dp2px(5),
            DensityUtil.dp2px(5),
            DensityUtil.dp2px(5)
        );
        setPicItemClick(item, i);
        picGl.addView(item);
      }
//        默认有添加按钮为例，最大添加9张，判断添加最后一个按钮显示与否
      if (picList.size() != maxCount) {
        // With maxCount 9, three items give three thumbnails plus the add cell, while nine items
        // give nine thumbnails and no add cell.
        picGl.addView(addBtn);
      }
    }
  }

  /**
   * Expects the item_pic_select root to hold the thumbnail as child 0 and the delete icon as child
   * 1. position is captured per cell.
   */
  private void setPicItemClick(RelativeLayout item,final int position) {
    ImageView target = (ImageView) item.getChildAt(0);
    ImageView delete = (ImageView) item.getChildAt(1);
    displayImage(picList.get(position),target);
    target.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        preview(position);
      }
    });
    delete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Removing an item shifts every later index down by one. The full redraw rebinds all
        // cells, so no cell keeps a stale position.
        picList.remove(position);
        refreshPicGrid();
      }
    });
  }

  /**
   * Always uses the WeChat-style picker; redBookPick is the other route.
   */
  private void startPick() {
    weChatPick();
  }

  /**
   * Opens the multi-picker with the current picList as the already-selected list. A completed pick
   * replaces picList entirely, and a failed pick only shows its message.
   */
  private void weChatPick() {
    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
        .setMaxCount(maxCount)//设置最大选择图片数目
        .setColumnCount(4)//设置列数
        .setOriginal(true)
        .mimeTypes(mimeTypes)//设置需要加载显示的类型
        .setSelectMode(1)//设置是单选还是多选
        .setDefaultOriginal(false)//设置默认选中原图
        .setPreviewVideo(true)//设置预览视频还是播放视频
        .showCamera(true)//显示拍照
        .setPreview(true)//是否开启预览功能
        .setVideoSinglePick(false)//设置视频单选
        .setSinglePickWithAutoComplete(false)//是否图片单选的时候点击item直接完成
        .setSinglePickImageOrVideoType(false)//图片视频单选是否只能选一种
        .setMaxVideoDuration(1000 * 60 * 2)//设置视频最大选择时长
        .setMinVideoDuration(1000 * 5)//设置视频选择最小时长
        .setLastImageList(picList)  //设置默认已选列表
        .pick(YPictureActivity.this, new OnImagePickCompleteListener2() {
          @Override
          public void onImagePickComplete(ArrayList<ImageItem> items) {
            picList.clear();
            picList.addAll(items);
            refreshPicGrid();
          }

          @Override
          public void onPickFailed(PickerError error) {
            ToastUtil.getInstance().showNormal(YPictureActivity.this, error.getMessage());
          }
        });
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_y_picture;
  }

  @Override
  public void initViews(@Nullable Bundle savedInstanceState) {
    // mimeSet must run before the grid is drawn, because the add cell it creates leads to a picker
    // that reads mimeTypes.
    isAutoJumpAlohaActivity = true;
    mimeSet();
    refreshPicGrid();
  }


  @OnClick(R.id.update_btn)
  public void onClick(View view) {
    // A true result from AntiShake.check ends the click with nothing done.
    if (AntiShake.check(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.update_btn:
        //上传图片逻辑
        if (picList.size()>0){
          // For each item, the crop path is used if it is non-null. Otherwise the uri is turned
          // into a file path by PathUtil. An item with neither is left out of the upload.
          List<MultipleFileBean> uploadList=new ArrayList<>();
          for (int i=0;i<picList.size();i++){
            String cropUrl = picList.get(i).getCropUrl();
            Uri uri = picList.get(i).getUri();
            if (cropUrl!=null) {
              //需要上传的图片，已裁剪过
              uploadList.add(new MultipleFileBean(cropUrl,true));
            }else {
              //原图
              if (uri!=null){
                uploadList.add(new MultipleFileBean(PathUtil.getFilePathFromURI(this, uri), true));
              }
            }
          }
          // Each path is wrapped as a LoacalFielBean, the form pUpLoadField takes.
          List<MultipleFileIm> upFiles=new ArrayList<>();
          for (MultipleFileBean bean:uploadList){
            L.e(bean.getPath());
            upFiles.add(new LoacalFielBean(bean.getPath(),true));
          }
          presenter.pUpLoadField(upFiles);
        }
        break;
    }
  }

  @Override
  public void upLoadFields(List<NetFielBean> urlPath) {
    // The presenter delivers the uploaded files' results here after pUpLoadField.
    super.upLoadFields(urlPath);
    for (int i=0;i<urlPath.size();i++){
      L.e("fielBeens========>",urlPath.get(i).getSourcePath());
    }
  }

  @Override
  public void upLoadFieldsFail(String faileMsg) {
    super.upLoadFieldsFail(faileMsg);
  }

  @Override
  public YPicturePresenterImpl createPresenter() {
    return new YPicturePresenterImpl(this);
  }


  /**
   * The application context only serves to build the Intent; the activity is started with the
   * caller's context.
   */
  public static void startThis(Context context){
    Intent intent = new Intent(context.getApplicationContext(), YPictureActivity.class);
    context.startActivity(intent);
  }

}
