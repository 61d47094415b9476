package com.talbedor.app.v3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.CustomClickListener;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.utils.saveBitmapUtils;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;
import com.talbedor.app.v3.bean.model.SharePosterModelV3;
import com.talbedor.app.v3.event.CartMessage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Goods details screen: buy, add-to-cart and share flows, plus the cart count refresh.
 */
public class GoodsDetailsActivityV3 extends BaseV3Activity implements PagerGridLayoutManager.PageListener {


    private GoodsDetailsModelV3 goodsDetailsModelV3;

    private Dialog dialog;
    private int id;
    private int type = 0;
    private String jumpType = "";
    private String productName;
    private double price;

    @BindView(R.id.btn_buy)
    LinearLayout btnBuy;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_integral_exchange)
    TextView tvIntegralExchange;

    HashMap<String, Object> map = new HashMap<>();
    private int count = 1;
    private String picUrl;
    @BindView(R.id.AddCard)
    LinearLayout AddCard;
    @BindView(R.id.tvgoodsNum)
    TextView tvgoodsNum;

    /**
     * Wires the purchase buttons. Each click stream is throttled to one event per second, so a
     * double tap opens one dialog or screen, not two.
     */
    public void btnOnclick() {
        // The points-exchange button is wired only when type is above zero; with the default of 0
        // its clicks are never subscribed here.
        if (type > 0) {
            RxView.clicks(tvIntegralExchange).throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Throwable {
                    Log.i("dianjijijj", "d");
                    if (goodsDetailsModelV3 == null) {
                        Toast.makeText(GoodsDetailsActivityV3.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Every branch below needs a valid login; without one the user is sent to
                    // LoginActivity and nothing else happens.
                    if (GlobalVariable.TOKEN_VALID) {
                        // A product with spec kinds or attribute lists opens the spec picker
                        // first, so the user chooses a variant before buying.
                        if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                            // jumpType "1" marks the picker as opened for buying; the add-to-cart
                            // path sets "2" instead.
                            jumpType = "1";
                            goodsSpecificationSelect();
                            diaLogData();
                        } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                            jumpType = "1";
                            goodsSpecificationSelect();
                            diaLogData();
                        } else {
                            // With no specs to pick, the points exchange goes straight to ordering
                            // and passes type along with the id.
                            Intent i = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                            i.putExtra("id", id);
                            i.putExtra("type", type);
                            startActivity(i);
                        }
                    } else {
                        Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                        startActivity(i);
                    }
                }
            });
        }

        RxView.clicks(btnBuy).throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                Log.i("dianjijijj", "d");
                if (goodsDetailsModelV3 == null) {
                    Toast.makeText(GoodsDetailsActivityV3.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GlobalVariable.TOKEN_VALID) {
                    if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                        jumpType = "1";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                        jumpType = "1";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else {
                        // With no specs, the buy path passes only the id to OrderNewActivityV3
                        // when type is above zero. With type 0 it shows the quantity popup, which
                        // needs the top section of the model.
                        if (type > 0) {
                            Intent i = new Intent(GoodsDetailsActivityV3.this, OrderNewActivityV3.class);
                            i.putExtra("id", id);
                            startActivity(i);
                        } else {
                            if (goodsDetailsModelV3 != null && goodsDetailsModelV3.getTop() != null) {
                                showGoodsNumPop();
                            }
                        }
                    }
                } else {
                    Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });


        RxView.clicks(AddCard).throttleFirst(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                Log.i("dianjijijj", "d");
                if (goodsDetailsModelV3 == null) {
                    Toast.makeText(GoodsDetailsActivityV3.this, "数据加载失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GlobalVariable.TOKEN_VALID) {
                    // Same spec check as the buy paths, but jumpType "2" so the picker's confirm
                    // step adds to the cart instead of ordering.
                    if (goodsDetailsModelV3.getLabel().getKind() != null && goodsDetailsModelV3.getLabel().getKind().size() > 0) {
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else if (goodsDetailsModelV3.getLabel().getAttributeDtos() != null && goodsDetailsModelV3.getLabel().getAttributeDtos().size() > 0) {
                        jumpType = "2";
                        goodsSpecificationSelect();
                        diaLogData();
                    } else {
                        // With no specs to choose, the current count and id are sent to the cart
                        // directly.
                        addCart();
                    }
                } else {
                    Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Saves count units of spec id to the cart. On a 200 response it refreshes the badge and posts
     * CartMessage so other screens can update their carts. Otherwise it shows the server's
     * message.
     */
    public void addCart() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        // These entries go into the shared field map and overwrite the previous values, so
        // repeated adds send the latest count and id.
        map.put("count", count);
        map.put("specId", id);
        map.put("addType", 1);
        HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int responseCode, String errMsg) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
                // Success is judged by responseCode in onResponse; the other callbacks only close
                // the progress dialog, so the dialog is dismissed whatever the outcome.
                if (responseCode == 200) {
                    addCount();
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "添加成功", 0);
                    EventBus.getDefault().post(new CartMessage());
                } else {
                    // The empty string is appended so a null errMsg shows as the text "null" and
                    // is not passed as a null reference.
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, errMsg + "", 1);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }

            }

            @Override
            public void onFailed(String error) {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }

            @Override
            public void onError() {
                if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                }
            }
        });
    }

    /**
     * Fetches the cart item total and shows it on the tvgoodsNum badge. The badge is hidden when
     * the code is not 200 or the data is null.
     */
    public void addCount() {

        // A new empty map is used here, not the field, so the cart-save parameters are not sent
        // with the count query.
        HashMap<String, Object> map = new HashMap<>();

        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {
            @Override
            public void onResponse(String s, int responseCode, String errMsg) {

            }

            @Override
            public void onSuccess(String s) {
                DataReturnModel<String> model = JSON.parseObject(s, new TypeReference<DataReturnModel<String>>() {
                });
                try {
                    // The reply can arrive after the screen has closed; touching the views then is
                    // skipped.
                    if (SystemUtils.isDestroy(GoodsDetailsActivityV3.this)) {
                        return;
                    }

                    if (model.code == 200) {
                        if (model.data != null) {
                            // The data is a String, so the server's value is shown as given, for
                            // example "3".
                            tvgoodsNum.setText(model.data + "");
                            tvgoodsNum.setVisibility(View.VISIBLE);
                        } else {
                            tvgoodsNum.setVisibility(View.GONE);
                        }
                    } else {
                        tvgoodsNum.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onPageSelect(int pageIndex) {
        // Shows the selected page index as a toast, for example "2" for the third page when
        // indexes start at 0.
        Toast.makeText(this, String.valueOf(pageIndex), Toast.LENGTH_SHORT).show();
    }


    /**
     * Opens the share sheet. It cannot be closed by tapping outside (setCancelable(false)), so it
     * closes only through its own controls.
     */
    @OnClick(R.id.btnsharet)
    public void onViewClicked() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.share_bottom_dialog) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView cancelImage = v.findViewById(R.id.popu_cancle);
                View tvShaerWechat = v.findViewById(R.id.iv_wechat);
                tvShaerWechat.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View view) {
                        // When the top section is loaded, the share uses its product bank id and
                        // the inviting user. Otherwise it falls back to a link built from the spec
                        // id alone.
                        if (goodsDetailsModelV3 != null && goodsDetailsModelV3.getTop() != null) {
                            toShare();
                        } else {
                            toShareNormal();
                        }

                    }
                });

                View tvSharePoster = v.findViewById(R.id.iv_poster);
                tvSharePoster.setOnClickListener(new CustomClickListener() {
                    @Override
                    public void onClick2(View view) {
                        if (GlobalVariable.TOKEN_VALID) {
                            // The poster request needs a logged-in user and carries the spec id in
                            // the query string.
                            HttpMoths.getIntance().startServerRequests("/user/activity/group-buy/product/share/pic?specId=" + id).subscribe(new BaseServer() {
                                @Override
                                public void onResponse(String s, int responseCode, String errMsg) {

                                }

                                @Override
                                public void onSuccess(String s) {
                                    SharePosterModelV3 sharePosterModelV3 = (new Gson()).fromJson(s, SharePosterModelV3.class);
                                    // The poster dialog opens only when the reply has data and a
                                    // non-empty picture URL. Otherwise the server's message is
                                    // shown as an error tip for 500 ms.
                                    if (sharePosterModelV3.getData() != null && !TextUtils.isEmpty(sharePosterModelV3.getData().getSharePic())) {
                                        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.share_poster_dialog) {
                                            @Override
                                            public void onBind(BottomDialog dialogs, View view) {
                                                ImageView ivPoster = view.findViewById(R.id.iv_poster_code);
                                                // DiskCacheStrategy.ALL keeps the poster on disk, so
                                                // showing it again does not download it again.
                                                Glide.with(GoodsDetailsActivityV3.this).load(sharePosterModelV3.getData().getSharePic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPoster);
                                                View tvCancel = view.findViewById(R.id.popu_cancle);
                                                tvCancel.setOnClickListener(new CustomClickListener() {
                                                    @Override
                                                    public void onClick2(View view) {
                                                        dialogs.dismiss();
                                                    }
                                                });

                                                View tvDonwload = view.findViewById(R.id.btn_saveimage);
                                                tvDonwload.setOnClickListener(new CustomClickListener() {
                                                    @Override
                                                    public void onClick2(View view) {
                                                        // Saving uses the poster URL, not the bitmap on
                                                        // screen, so it works even before the preview has
                                                        // finished loading.
                                                        saveBitmapUtils.donwloadImg(GoodsDetailsActivityV3.this, sharePosterModelV3.getData().getSharePic());
                                                    }
                                                });

                                            }
                                        }).setCancelable(false);
                                    } else {
                                        TipDialog.show(sharePosterModelV3.getMsg(), WaitDialog.TYPE.ERROR, 500);
                                    }
                                }

                                @Override
                                public void onFailed(String error) {

                                }

                                @Override
                                public void onError() {

                                }
                            });

                        } else {
                            Intent i = new Intent(GoodsDetailsActivityV3.this, LoginActivity.class);
                            startActivity(i);
                        }
                    }
                });

                cancelImage.setOnClickListener(new CustomClickListener() {

                    @Override
                    public void onClick2(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setCancelable(false);
    }

    /**
     * Loads picUrl as a bitmap, then sends a mini-program card to a WeChat chat. The progress
     * dialog is dismissed on both outcomes in onResourceReady.
     */
    public void toShare() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        Glide.with(this).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = "http://www.qq.com";
                    miniProgramObject.miniprogramType = 0;
                    miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
                    // The invite user id comes from SpUtil with "" as the default, so a missing id
                    // still gives a well-formed path with an empty inviteUserId.
                    miniProgramObject.path = "pages/goods/detail?barcode=" + goodsDetailsModelV3.getTop().getProductBankId() + "&inviteUserId=" + SpUtil.getString(GoodsDetailsActivityV3.this, "user_id", "") + "&beforeType=12";

                    WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
                    // The title joins productName and price, for example a price of 9.9 gives
                    // "...仅需9.9元...". A double such as 10.0 prints as "10.0".
                    mediaMessage.title = "好物集市" + productName + "仅需" + price + "元！快来抢购吧~";
                    // The thumbnail is scaled to 200x200 before encoding, which keeps the
                    // thumbData bytes small.
                    mediaMessage.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 200, 200, true), true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = mediaMessage;
                    // WXSceneSession sends the card to a single chat, not to Moments.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    SystemUtils.api.sendReq(req);
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                } else {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "生成图片失败,无法继续分享！", 2);
                }
            }
        });
    }

    /**
     * Same flow as toShare, but the mini-program path carries only the spec id, so it does not
     * depend on the top section being loaded.
     */
    public void toShareNormal() {
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }

        Glide.with(this).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = "http://www.qq.com";
                    miniProgramObject.miniprogramType = 0;
                    miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
                    miniProgramObject.path = "pages/goods/detail?psid=" + id + "&beforeType=12";

                    WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
                    mediaMessage.title = "好物集市" + productName + "仅需" + price + "元！快来抢购吧~";
                    mediaMessage.thumbData = SystemUtils.bmpToByteArray(Bitmap.createScaledBitmap(resource, 200, 200, true), true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = mediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    SystemUtils.api.sendReq(req);
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                } else {
                    if (getProcessDialog() != null) {
                        getProcessDialog().dismiss();
                    }
                    ToastShowImg.showText(GoodsDetailsActivityV3.this, "生成图片失败,无法继续分享！", 2);
                }
            }
        });
    }
}
