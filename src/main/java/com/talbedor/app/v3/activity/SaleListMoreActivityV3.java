/*
 * Shows the products of one category, taken from the categoryId and categoryName intent extras, in
 * a vertical list. From the list the user can add a product to the cart or open its detail page.
 * Each time the screen resumes, it adds a floating cart button with the cart count, reloads the
 * product list and fetches the cart quantity of each product. A successful add-to-cart posts a
 * CartMessage on the EventBus and repeats both cart queries. recordsBeanList is the one list
 * shared by the adapter and the product and quantity callbacks; the floating button is attached in
 * onStart, filled in onResume and removed in onPause.
 */
package com.talbedor.app.v3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.SpUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.adapter.SaleLIstDetailGoodAdapter;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleListMoreActivityV3 extends BaseV3Activity {

  @BindView(R.id.rlv_list)
  RecyclerView rlvList;
  @BindView(R.id.tv_type)
  TextView tv_type;
  /**
   * Built once in initView over recordsBeanList; later updates change that list and pass it back
   * through setNewData.
   */
  SaleLIstDetailGoodAdapter moreGoodAdapter;
  List<ProductModelV3.DataBean.RecordsBean> recordsBeanList;
  /**
   * Read from the intent with 0 as the default when the extra is missing, and sent unchanged as
   * the categoryId query parameter.
   */
  int categoryId;
  String categoryName;
  /**
   * Count label inside the floating cart view; it is null until initWindow runs and is looked up
   * again on each resume.
   */
  TextView iv_number;
  @BindView(R.id.layout_back)
  LinearLayout layout_back;
  /**
   * Both coordinates are read from SpUtil on every product request and concatenated into the query
   * string as they are.
   */
  private String latitude;
  private String longitude;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sale_list_more);
    ButterKnife.bind(this);
    StatusBarUtil.darkMode(this);
    QMUIStatusBarHelper.setStatusBarDarkMode(this);
    StatusBarUtil.setPaddingSmart(this, findViewById(R.id.top_view));

    // Created before initView because the adapter is built over this exact list instance.
    recordsBeanList = new ArrayList<>();
    categoryId = getIntent().getIntExtra("categoryId", 0);
    categoryName = getIntent().getStringExtra("categoryName");
    initView();
  }

  /**
   * Both the toolbar back icon and the back layout simply close the screen.
   */
  @OnClick({R.id.ivBack, R.id.layout_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
      case R.id.layout_back:
        finish();
        break;
    }
  }

  public void initView() {
    // Keeps the layout's default title when the extra is missing or empty.
    if (!TextUtils.isEmpty(categoryName)) {
      tv_type.setText(categoryName);
    }
    moreGoodAdapter = new SaleLIstDetailGoodAdapter(recordsBeanList, this);
    moreGoodAdapter.setOnItemClickListener(
        new SaleLIstDetailGoodAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean bean) {
            switch (view.getId()) {
              case R.id.addCart:
                // Adding needs a valid session; without one the user is sent to login and nothing
                // is added.
                if (GlobalVariable.TOKEN_VALID) {
                  addCart(bean);
                } else {
                  Intent intent = new Intent(SaleListMoreActivityV3.this, LoginActivity.class);
                  startActivity(intent);
                }
                break;
              case R.id.linear_layout_click:
                Intent intent1 = new Intent(SaleListMoreActivityV3.this, GoodsDetailsActivityV3.class);
                // The detail screen receives the product id under the key id.
                intent1.putExtra("id",bean.getId());
                startActivity(intent1);
                break;
              default:
                break;
            }
          }
        });
    rlvList.setAdapter(moreGoodAdapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rlvList.setLayoutManager(layoutManager);
  }
  /**
   * Fetches this category's products for the stored location and replaces the list contents with
   * them.
   */
  public void getProduct() {
    // Each request method shows the shared process dialog when there is one, and each of its
    // callbacks dismisses it, so the dialog closes whichever outcome arrives.
    if (getProcessDialog() != null) {
      getProcessDialog().show();
    }
    latitude = SpUtil.getString(this, "latitude");
    longitude = SpUtil.getString(this, "longitude");
    HttpMoths.getIntance()
        .startServerRequests("/user/activity/tc/hot/category/product/list?la=" + latitude + "&lo="+ longitude+"&categoryId="+categoryId)
        .subscribe(
            new BaseServer() {

              @Override
              public void onError() {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onSuccess(String body) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
                DataReturnModel<List<ProductModelV3.DataBean.RecordsBean>> cartProductReturnModel =
                    JSON.parseObject(
                        body,
                        new TypeReference<
                            DataReturnModel<List<ProductModelV3.DataBean.RecordsBean>>>() {});
                // Only code 200 changes the list; on any other code the previous products stay on
                // screen.
                if (cartProductReturnModel != null && cartProductReturnModel.getCode() == 200) {
                  // Cleared before refilling, so a reply with null or empty data leaves an empty
                  // list rather than the old products.
                  recordsBeanList.clear();
                  List<ProductModelV3.DataBean.RecordsBean> productModel = cartProductReturnModel.getData();
                  if (productModel != null && productModel.size() > 0) {
                    recordsBeanList.addAll(productModel);
                  }
                  moreGoodAdapter.setNewData(recordsBeanList);
                }
              }

              @Override
              public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onResponse(String body, int Code, String msg) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }
            });
  }
  /**
   * Adds one unit of the product to the cart; the product id is sent as specId, with addType 5.
   */
  public void addCart(ProductModelV3.DataBean.RecordsBean bean) {
    if (getProcessDialog() != null) {
      getProcessDialog().show();
    }
    HashMap<String, Object> map = new HashMap<>();
    map.put("count", 1);
    map.put("specId", bean.getId());
    map.put("addType", 5);
    HttpMoths.getIntance()
        .startServerRequest("/user/cart/save", map)
        .subscribe(
            new BaseServer() {
              @Override
              public void onResponse(String body, int code, String msg) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
                // Code 200 means the cart changed, so other listeners are notified through
                // CartMessage, and the cart total and the per-product quantities are both
                // requested again.
                if (code == 200) {
                  ToastShowImg.showText(getApplicationContext(), "添加成功", ToastShowImg.TYPE_TRUE);
                  EventBus.getDefault().post(new CartMessage());
                  addCount();
                  updataCartNum();
                } else {
                  ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
                }
              }

              // Left empty because this request's outcome is handled in onResponse by its code.
              @Override
              public void onSuccess(String body) {}

              @Override
              public void onError() {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
                ToastShowImg.showText(getApplicationContext(), msg, ToastShowImg.TYPE_KULIAN);
              }
            });
  }
  /**
   * Requests the cart total and writes it into the floating count label.
   */
  public void addCount() {
    if (getProcessDialog() != null) {
      getProcessDialog().show();
    }
    HashMap<String, Object> map = new HashMap<>();
    HttpMoths.getIntance()
        .startServerRequest("/user/cart/count", map)
        .subscribe(
            new BaseServer() {

              @Override
              public void onError() {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onSuccess(String body) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
                DataReturnModel<String> cartProductReturnModel =
                    JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {});
                if (iv_number != null) {
                  // The label keeps its old text when the reply or its data is null.
                  if (cartProductReturnModel != null && cartProductReturnModel.data != null) {
                    iv_number.setText(cartProductReturnModel.data + "");
                  }
                } else {
                  iv_number.setText("");
                }
              }

              @Override
              public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onResponse(String body, int Code, String msg) {}
            });
  }
  /**
   * Fetches the cart quantity of each product spec and copies it onto the list items whose id
   * matches.
   */
  public void updataCartNum() {
    if (getProcessDialog() != null) {
      getProcessDialog().show();
    }
    HashMap<String, Object> map = new HashMap<>();
    HttpMoths.getIntance()
        .startServerRequest("/user/cart/proSpecNum", map)
        .subscribe(
            new BaseServer() {
              @Override
              public void onSuccess(String body) {
                ShoppingCartNumModelV3 cartNumModel = new Gson().fromJson(body, ShoppingCartNumModelV3.class);
                // The dialog is dismissed on code 200 after the counts are set, and at once on
                // other codes.
                if (cartNumModel.getCode() == 200) {
                  // Example: list items with ids 7 and 9 and a reply holding only spec 9 with
                  // cartNum 3 leave item 7's cartNum unchanged and set item 9's to 3; the inner
                  // loop stops at the first match.
                  if (cartNumModel.getData().size() > 0) {
                    if (recordsBeanList != null && recordsBeanList.size() > 0) {
                      //主要采用两层循环的方式
                      for (int i = 0; i < recordsBeanList.size(); i++) {
                        for (int j = 0; j < cartNumModel.getData().size(); j++) {
                          if (recordsBeanList.get(i).getId() == cartNumModel.getData().get(j).getProductSpecId()) {
                            //当两个字段相等 开始赋值
                            recordsBeanList.get(i).setCartNum(cartNumModel.getData().get(j).getCartNum());
                            break;
                          }
                        }
                      }
                      moreGoodAdapter.setNewData(recordsBeanList);
                    }
                  }
                  //如果最新的购物车是空的 主要是针对 删除最后商品后清空之前的记录
                  else {
                    // An empty cart reply resets every item's cartNum to 0, so quantities left
                    // from before the cart was emptied disappear.
                    if (recordsBeanList != null && recordsBeanList.size() > 0) {
                      for (int i = 0; i < recordsBeanList.size(); i++) {
                        recordsBeanList.get(i).setCartNum(0);
                      }
                    }
                    moreGoodAdapter.setNewData(recordsBeanList);
                  }
                  if (getProcessDialog() != null) {
                    getProcessDialog().dismiss();
                  }
                } else if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onError() {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onFailed(String msg) {
                if (getProcessDialog() != null) {
                  getProcessDialog().dismiss();
                }
              }

              @Override
              public void onResponse(String body, int Code, String msg) {}
            });
  }
  //退出Activity不要求一直悬浮
  @Override
  protected void onPause() {
    super.onPause();
    // Removes the floating cart view whenever the screen leaves the foreground; initWindow adds it
    // again on the next resume.
    FloatingView.get().remove();
  }

  /**
   * Adds the floating cart button at the right edge, centered vertically, with a right margin of
   * 13. It fills in the cart count and makes a tap open the cart, or the login screen when there
   * is no valid session.
   */
  public void initWindow() {
    FloatingView.get().customView(R.layout.floatwindow).add();
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
    params.setMargins(
        params.leftMargin, params.topMargin, 13, params.bottomMargin);
    FloatingView.get().layoutParams(params);
    // Looked up again on every call because a new floating view is added on each resume.
    iv_number = FloatingView.get().getView().findViewById(R.id.iv_number);
    HashMap<String, Object> map = new HashMap<>();
    HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {

      @Override
      public void onError() {}

      @Override
      public void onSuccess(String body) {
        DataReturnModel<String> cartProductReturnModel =
            JSON.parseObject(body, new TypeReference<DataReturnModel<String>>() {});
        // A null count hides the badge instead of showing empty text.
        if (cartProductReturnModel.data != null) {
          if (iv_number != null) {
            iv_number.setVisibility(View.VISIBLE);
            iv_number.setText(cartProductReturnModel.data + "");
          }
        } else {
          if (iv_number != null) {
            iv_number.setVisibility(View.GONE);
          }
        }
      }

      @Override
      public void onFailed(String msg) {}

      @Override
      public void onResponse(String body, int Code, String msg) {}
    });
    FloatingView.get().listener(new MagnetViewListener() {
      @Override
      public void onRemove(FloatingMagnetView magnetView) {
      }
      @Override
      public void onClick(FloatingMagnetView magnetView) {
        if (GlobalVariable.TOKEN_VALID) {
          Intent intent1 = new Intent(getApplication(), CartV3Activity.class);
          startActivity(intent1);
        } else {
          Intent intent1 = new Intent(getApplication(), LoginActivity.class);
          startActivity(intent1);
        }
      }
    });
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Attaches the floating view container to this activity before onResume adds the view into it.
    FloatingView.get().attach(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // initWindow runs first, so iv_number is set before any count reply arrives; the product and
    // quantity requests are then sent without waiting on each other, so their replies may come
    // back in either order.
    initWindow();
    getProduct();
    updataCartNum();
  }
}
