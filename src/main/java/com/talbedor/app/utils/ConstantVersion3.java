/*
 * Holds the app's fixed strings in one place: short keys for stored user and session values, two
 * app identifiers, the server base address, and a long list of request paths grouped by feature.
 * The paths carry no host and are written to follow URL directly. Besides the constants, three
 * mutable static fields hold values shared by the whole process. Nothing here is computed; the
 * class only supplies values for other code to read.
 */
package com.talbedor.app.utils;

/**
 * 3.0接口地址
 */
public class ConstantVersion3 {
    public static final String LOG_TAG = "tongcheng3.0";
    /**
     * The next values are short lowercase keys, not paths; code that stores a value and code that
     * later reads it must use the same constant, since the key string is all that links the two
     * sides.
     */
    public static final String USER_TEL = "user_tel";
    public static final String USER_NAME = "user_name";
    public static final String USER_LOGO = "user_logo";
    public static final String USER_ID = "user_id";
    /**
     * Shares its value with USER_TOKEN, so writing under one name and reading under the other
     * reach the same entry; changing either string alone would separate them.
     */
    public static final String LOGIN_RESULT_BEAN = "user_token";
    public static final String USER_TOKEN = "user_token";
    public static final String CITY_CODE = "city_code";
    /**
     * Unlike the snake_case keys above, this key is in mixed case; any lookup has to match it
     * character for character.
     */
    public static final String STS_CODE = "OSSFederationToken";
    /**
     * Identifier values, unlike the keys above and the paths below; nothing in this class joins
     * them with URL.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //微信小程序APPID
    public static final String MINI_PROGRAM_APP_ID = "YOUR_MINI_PROGRAM_ID";
    // 小程序类型 0正式
    public static final int miniprogramType = 0;
    /**
     * Has no trailing slash while every path below starts with one, so plain concatenation such as
     * URL + USER_LOGIN_URL puts exactly one slash before user/user/login; adding a slash here
     * would give a double slash in every request.
     */
    public static final String URL = "https://api.shop.example";  //正式环境

    //基础应用
    public static final String USER_LOGIN_URL = "/user/user/login";  //登陆
    /**
     * Every path from here on begins with /user/ and is relative to URL; the spelling of each
     * segment is part of the address, so unusual spellings such as menmber, recommand or starTask
     * must be kept exactly as written.
     */
    public static final String USER_VERIFY_CODE = "/user/user/verifyCode";  //获取验证码
    public static final String USER_SET_INFO = "/user/user/setInfo"; //设置个人信息
    public static final String USER_GET_INFO = "/user/user/getInfo"; //获取个人信息
    public static final String USER_SETNEWTEL = "/user/user/setNewTel"; //换绑手机号
    public static final String BIND_TEL_URL = "/user/user/bindingtel"; //手机号绑定openId
    public static final String SEND_SMS_URL = "/user/user/sendsms";  //发送短信验证码
    public static final String STS_ASSUME_ROLE = "/user/sts/assume/role";   //OSS扮演角色获取凭证
    public static final String PAY_CODE_URL = "/user/personal/encode/authcode"; //获取支付码
    public static final String RECHARGE_BALAANCE_VALIDATE = "/user/personal/balance/recharge/validate";  //余额支付验证
    public static final String PAY_NOTICE = "/user/order/balance/pay/notify";  //余额支付通知后台修改订单状态
    public static final String USER_LOGOUT_URL = "/user/user/logout";  //登出当前登录

    //收货地址
    public static final String USER_ADDRESS_ADD_URL = "/user/taddress/taddress/insert";  //新增收货地址
    /**
     * Address paths follow no single pattern: delete and list put the action before taddress,
     * insert and update put it after, so none can be derived from another by swapping one word.
     */
    public static final String USER_ADDRESS_DEL_URL = "/user/taddress/delete/taddress";  //删除收货地址
    public static final String USER_ADDRESS_LIST_URL = "/user/taddress/get/taddress/list";  //收货地址列表
    public static final String USER_ADDRESS_UPDATE_URL = "/user/taddress/taddress/update";  //修改收货地址

    //支付
    public static final String ORDER_PAY = "/user/order/add";  //购物车订单提交
    public static final String ORDER_ONE_MORE = "/user/order/one/more"; //再来一单
    public static final String CONTINUE_TOPAY = "/user/order/api/pay";  //立即付款
    public static final String ADD_CARD = "/user/cart/save"; //加入购物车
    public static final String SHOPCART_PAY = "/user/order/cart/settle/accounts";  //购物车结算
    public static final String SINGLE_settlement = "/user/order/one/settle/accounts"; //单项结算
    public static final String PRODUCT_LIST_CK = "/user/cart/selected"; //商品列表勾选或取消勾选
    public static final String STORE_LIST_CK = "/user/cart/selected/shop"; //店铺列表勾选或取消勾选
    public static final String SHOP_LIST_ALL = "/user/cart/selected/all"; //一键全选
    /**
     * Its path extends ADD_CARD_COUNT's by /minus, so code that matched request paths by prefix
     * would count both under /user/cart/count.
     */
    public static final String PRODUCT_COUNT_NUMBER = "/user/cart/count/minus"; //商品数量加减
    public static final String PRODUCT_DELETE = "/user/cart/delete"; //删除商品
    public static final String ADD_CARD_COUNT = "/user/cart/count";//修改商品数量
    /**
     * Three cart delete paths exist, PRODUCT_DELETE, this one and USER_CART_CHECKDO_DELETE, and
     * they differ only in the trailing segment.
     */
    public static final String SHOP_CART_CLEARALL = "/user/cart/delete/all";  //删除多店铺多商品
    public static final String CARD_SHOW_LIST = "/user/cart/list";   //购物车列表
    public static final String USER_CART_CHECKDO_DELETE = "/user/cart/checkedDo/delete";  //删除选中的数据商品


    /**
     * Sits under order-combine with a hyphen, unlike the order paths above; the refund paths
     * further down share this prefix.
     */
    public static final String SHOW_ORDER_MAP = "/user/order-combine/order/map";   //结算页面商品和优惠券数据


    public static final String USER_INFO_URL = "/user/personal/personal/show";  //个人信息
    public static final String USER_INFO_ACTION_URL = "/user/personal/personal/list";  //个人中心列表
    /**
     * Despite the name, the value is an ordinary relative path joined to the same URL as all the
     * others; no separate host is involved.
     */
    public static final String MOCK_SHOW = "/user/home";  //主页信息
    public static final String SEARCH_PRODUCT = "/user/category/search/product";  //模糊搜索
    public static final String COUPON_LIST = "/user/personal/coupon/show";   //优惠券&活动
    /**
     * order_cancel and ORDER_DETAILS_LIST share the prefix /user/order-operate-record/order/ with
     * this path and differ only in the last segment.
     */
    public static final String ORDER_DETAILS = "/user/order-operate-record/order/detailInfo"; //订单详情
    public static final String order_cancel = "/user/order-operate-record/order/cancel"; //取消订单
    public static final String ORDER_HOME_LIST = "/user/order/home/list"; //首页订单列表
    /**
     * Holds the same string as PRODUCT_DETAILS_MESSAGR in the 2.0 group, so both names reach one
     * endpoint; PRODUCT_DETAILS is this path without the trailing /detailInfo.
     */
    public static final String GOODS_MESSAGE_SHOW = "/user/product/detail/info/get/proInfo/detailInfo"; //商品详情
    public static final String GOODS_DETAIL_REFUND_INFO = "/user/product/detail/info/returnTextByProduct";   //商品详情-售后服务
    public static final String PERSONAL_BROWSING_HISTORY = "/user/personal/browsing-history";   //商品详情-浏览历史

    //个人中心对应接口
    public static final String VIP_CENTER = "/user/personal/menmber/show";   //会员中心
    /**
     * The only path here ending in a version segment; BALANCE_MONEY_SHOW in the 2.0 group uses the
     * sibling prefix /user/personal/balance/option.
     */
    public static final String BALANCE_MONEY_v3 = "/user/personal/balance/recharge/v3";  //余额充值
    /**
     * SHOP_DETAILS below is this path without /show, so the two are separate endpoints even though
     * one string begins with the other.
     */
    public static final String SHOP_DETAILS_SHOW = "/user/product/detail/info/shop/info/show";  //商家详情列表展示 商品
    public static final String HOME_TADDRESS = "/user/taddress/judge/distance";     //判断收货地址
    public static final String ADDRESS_CITY_CODE = "/user/taddress/city/code/get";      //判断是否开启城市code
    public static final String USER_FEEDBACK = "/user/personal/feedBack";   //意见反馈
    public static final String USER_NEAR_SHOP = "/user/personal/nearbyShop";   //附近商家
    public static final String USER_PERSONAL_PRODUCT_RANK_LIST = "/user/personal/productRankList";   //商品排行榜
    public static final String USER_INVITEWITHDRAW = "/user/personal/invitewithdraw";   //邀请提现
    public static final String USER_INVITEWITHDRAW_RECORD = "/user/personal/inviterecord";   //邀请记录


    //----3.0
    public static final String NEWUSER_RELOAD_COUPON = "/user/newuser/reloadCoupon";   //新人优惠券重新获取
    public static final String USER_NEWUSER_INFO = "/user/newuser/newInfo";   //新人信息
    public static final String CART_EXCHANGE_BUY_PRODUCT = "/user/exchange/buy/product";   //特价商品购买


    public static final String BUSINESS = "/user/personal/business/join";   //入驻商家
    public static final String JOINRIDER = "/user/personal/rider/join";   //入驻骑手
    public static final String PAY_SUCC_GET = "/user/order/pay/complete/get";   //成功返回参数接口
    public static final String USER_ACTIVITYINVITE = "/user/personal/activityinvite";  //生成邀请二维码接口
    public static final String USER_PERSONAL_EXCHANGE_CODE = "/user/personal/exchange-code";  //个人中心兑换码
    public static final String SHOP_DETAILS = "/user/product/detail/info/shop/info";  //商家详情列表展示
    /**
     * Shop collection appears under two prefixes: SHOPCOLLECT and SHOP_COLLECTION_CANCLE under
     * /user/personal/shop, and SHOP_ATTENTION under the product detail prefix.
     */
    public static final String SHOPCOLLECT = "/user/personal/shop/collection";  //收藏店铺
    public static final String SHOP_COLLECTION_CANCLE = "/user/personal/shop/delete";  //取消收藏店铺
    public static final String FRESHJOIN = "/user/personal/supply/join";  //鲜品入驻请求
    public static final String SHOPPINGCARTNUM = "/user/cart/proSpecNum"; //获取购物车数量接口
    public static final String PRODUCT_DETAILS = "/user/product/detail/info/get/proInfo";  //商品列表详情
    public static final String PRODUCT_DETAIL_INFO_EVAL = "/user/product/detail/info/get/product/eval";  //商品详情列表评论接口
    public static final String PRODUCT_DETAIL_INFO_REMIND = "/user/product/detail/info/remind";  //商品详情提醒单个
    public static final String CATEGORY_POPUP = "/user/category/popUp";  //首页弹窗
    public static final String HOME_ADV = "/user/category/popAppAdv";  //首页弹窗广告
    public static final String MEMBER_PRODUCT_LIST = "/user/personal/member/product/list";  //会员中心列表
    public static final String TAKEOUT_GETSHOPINFO = "/user/take/out/getShopInfo";  //外卖顶部商家信息
    public static final String TAKEOUT_NEWLEVEINFO = "/user/take/out/getNewLevelInfo";  //外卖顶部外卖等级
    /**
     * ORDER_REFUNDMONEY, ORDER_REFUNDMONEYSUBMIT and ORDER_REFUNDMONEYALL all sit under
     * /user/order-combine/user/refund/; the last adds two segments, price/new, rather than one.
     */
    public static final String ORDER_REFUNDMONEY = "/user/order-combine/user/refund/info";  //订单售后
    public static final String ORDER_REFUNDMONEYSUBMIT = "/user/order-combine/user/refund/submit";  //售后提交审核
    /**
     * A second search path alongside SEARCH_PRODUCT; both stay defined, so each caller reaches one
     * or the other only by the constant it names.
     */
    public static final String NEW_SEARCH_PRODUCT = "/user/category/search/newProduct";  //搜索商品
    public static final String SEARCH_KEY = "/user/category/search/key";  //搜索热词
    public static final String SHOP_GOODS_SHOW = "/user/product/detail/info/shop/product/show";  //商家商品
    public static final String SHOP_GOODS_SEARCH = "/user/category/search/product/shop";  //商家商品搜索
    public static final String USER_PERSONAL_COUPON_CODE = "/user/personal/coupon/code";  //优惠码
    public static final String ORDER_REFUNDMONEYALL = "/user/order-combine/user/refund/price/new";  //订单售后全额退款
    public static final String ORDER_DETAILS_LIST = "/user/order-operate-record/order/list";  //订单列表
    public static final String CASH_BOUNS_RECORD = "/user/activity/project/group/bonus/record";  //红利记录
    public static final String PRODUCT_SUBMIT_FEED_BACK = "/user/category/noneProInfo";   //提交商品反馈  (已售完，无此商品)
    /**
     * The five rechargeGift paths share the prefix /user/rechargeGift/ and differ only in the last
     * segment.
     */
    public static final String RECHARGE_GIFT_LIST = "/user/rechargeGift/list";  //充值现金接口
    public static final String RECHARGE_GIFT_INFO = "/user/rechargeGift/info";  //充值现金详情接口
    public static final String RECHARGE_GIFT_ENCODE = "/user/rechargeGift/encode";  //生成二维码
    public static final String RECHARGE_GIFT_RECORD = "/user/rechargeGift/receiveRecord";  //接受记录
    public static final String RECHARGE_GIFT_SHOPLIST = "/user/rechargeGift/shopList";  //充值现金商家列表
    public static final String HOME_LIST_URL = "/user/category/home/info";  //首页列表数据
    public static final String USER_RECOMENDPRO = "/user/category/recommendPro";  //推荐商品
    public static final String SHOP_LIST_TOP = "/user/personal/shop/top";  //搜索-商家-列表置顶
    public static final String SHOP_ATTENTION = "/user/product/detail/info/shop/collection"; //收藏商家详情页收藏解藏
    public static final String USER_MONEY = "/user/personal/balance/data/show";  //获取账本信息
    /**
     * The member activity paths mix two prefixes: /user/personal/member/ for coupons and free
     * products, /user/personal/activity/ for the category list.
     */
    public static final String MEMBER_PLUS_COUPON_LIST_V3 = "/user/personal/member/activity/coupon/list";   //会员优惠券列表
    public static final String MEMBER_PLUS_COUPON_LIST_DRAW = "/user/personal/member/activity/coupon/draw";  //获取会员优惠卷
    public static final String MEMBER_PRODUCT_CATEGORY_LIST = "/user/personal/activity/category/list";  //会员数量分类列表接口
    public static final String MEMBER_PLUS_FREE_PRODUCT_LIST = "/user/personal/member/free/product/list";   //会员免费商品列表
    public static final String MEMBER_PLUS_FREE_PRODUCT_DRAW = "/user/personal/member/free/product/draw";   //领取会员免费商品



    //---------2.0

    public static final String PRODUCT_DETAILS_MESSAGR = "/user/product/detail/info/get/proInfo/detailInfo"; //商品详情页图文介绍
    /**
     * CLASSIFICATION_TWO_THREE_DATA below is this same path without /all.
     */
    public static final String CLASSIFICATION_ALL_DATA = "/user/category/category/level/all";  //二三级分类查询
    public static final String CLASSIFICATION_THREE_DATA = "/user/category/show/product";  //商品类型展示
    public static final String USER_ACTION_PRODUCTBROWSE = "/user/action/productbrowse";  //用户足迹记录
    public static final String USER_ACTION_OPERATION = "/user/action/operation";  //用户操作记录
    public static final String ORDER_EXPRESS_INFO = "/user/category/queryExpressInfoByOrderId";   //订单物流动态信息获取
    public static final String BALANCE_MONEY_SHOW = "/user/personal/balance/option/show";   //余额充值金额推荐配置
    public static final String CLASSIFICATION_TWO_THREE_DATA = "/user/category/category/level";   //二三级分类展示
    /**
     * A second member-center path next to VIP_CENTER; the strings differ, new/member against
     * menmber, so they reach different endpoints.
     */
    public static final String VIP_CENTER_V3 = "/user/personal/new/member/show";   //会员中心
    public static final String VIP_PAY = "/user/personal/member/buy";   //会员支付
    /**
     * Keeps the menmber spelling that VIP_CENTER also uses.
     */
    public static final String VIP_SELECT = "/user/personal/menmber/choice";   //是否选择次数
    /**
     * All bargain paths start with /user/bargain/; add appears both directly and after record/, so
     * SENDBARINING and this one are distinct endpoints.
     */
    public static final String FRIEND_HELP_BAGAINING = "/user/bargain/record/add";   //好友帮砍
    public static final String BARGAININGGOODSDETAILS = "/user/bargain/product/get";   //砍价商品详情
    public static final String SENDBARINING = "/user/bargain/add";   //发起砍价
    public static final String BARGAININGLIST = "/user/bargain/list";   //砍价列表
    public static final String BARGAINING_RECORDS_LIST = "/user/bargain/my/list";   //砍价记录列表
    public static final String BARGAININGdETAILS = "/user/bargain/get";   //砍价详情

    //首页
    public static final String FIND_HOME_INFO = "/user/activity/home/find"; //发现首页信息
    public static final String FIND_GROUP = "/user/activity/home/find/group";//分组信息
    public static final String SALESPRO_PRODUCT_LIST = "/user/activity/n/ary/product/list";// 特惠活动商品列表接口
    public static final String SALESPRO_CLASSIFY_LIST = "/user/activity/n/ary/category/list";// 商品分类列表接口
    public static final String ACTIVITY_HOT = "/user/activity/tc/hot"; //tc活动热卖首页
    public static final String ACTIVITY_HOT_MOre = "/user/activity/tc/hot/category/product/list";// tc活动热卖分类商品列表

    //拼团
    public static final String ACTIVITY_GROUP_BUY_PRODUCT_GET = "/user/activity/group-buy/product";// 拼团商品
    /**
     * Identical string to ACTIVITY_GROUP_BUY_PRODUCT_GET; the two names differ only in suffix, so
     * any difference in how the request is sent must come from the calling code.
     */
    public static final String ACTIVITY_GROUP_BUY_PRODUCT_POST = "/user/activity/group-buy/product";// 拼团商品
    public static final String SHARE_POSTER = "/user/activity/group-buy/product/share/pic";// 拼团分享海报
    /**
     * The orderGroup paths run words together in camel case, as in orderAccount and orderList,
     * instead of splitting them with slashes; each must be copied exactly.
     */
    public static final String ACTIVITY_ORDERGROUP_ACOUNT = "/user/orderGroup/orderAccount";// 拼单结算
    public static final String ACTIVITY_ORDERGROUP_ADD = "/user/orderGroup/add";// 拼单添加
    public static final String ACTIVITY_ORDERGROUP_CHANGESHOP = "/user/orderGroup/changeShop";// 拼单切换商家
    public static final String ACTIVITY_ORDERGROUP_INFO = "/user/orderGroup/info";// 拼单信息
    public static final String ACTIVITY_ORDERGROUP_RECOMMAND_LIST = "/user/orderGroup/recommand/list";// 拼单推荐列表
    public static final String ORDER_GROUP_ORDERLIST = "/user/orderGroup/orderList";// 拼单订单列表

    //水果项目
    public static final String ACTIVITY_FREE_FEE_PRODUCT_LIST = "/user/activity/free/fee/product/list";// 免运费活动商品列表接口
    public static final String ACTIVITY_LIKE_PRODUCT_LIST = "/user/activity/like/product/list";//  猜你喜欢活动商品列表接口
    public static final String ACTIVITY_MAIN_COUPON = "/user/main/activity/coupon";// 首页活动优惠券
    public static final String ACTIVITY_MAIN_SHOW_PRODUCT = "/user/main/activity/show/product";// 首页活动商品列表接口
    public static final String ACTIVITY_MAIN_COUPON_USER_DRAW = "/user/main/activity/coupon/user/draw";// 首页活动优惠券领取
    /**
     * A prefix of the other ACTIVITY_PROJECT_ paths and of CASH_BOUNS_RECORD, yet an endpoint of
     * its own.
     */
    public static final String ACTIVITY_PROJECT = "/user/activity/project";// 鲜果项目首页活动
    public static final String ACTIVITY_PROJECT_CLASSIFY_LIST = "/user/activity/project/classify/list";// 鲜果项目首页分类列表
    public static final String ACTIVITY_PROJECT_INFO = "/user/activity/project/info";// 鲜果项目参与信息
    public static final String ACTIVITY_PROJECT_COUPON_DRAW = "/user/activity/project/share/coupon/draw";// 鲜果项目分享优惠券领取
    public static final String ACTIVITY_PROJECT_COUPON_INFO = "/user/activity/project/share/coupon/info";// 鲜果项目分享优惠券信息
    /**
     * ACTIVITY_PROJECT_COUPON_DRAW and ACTIVITY_PROJECT_COUPON_INFO extend this path by one
     * segment.
     */
    public static final String ACTIVITY_PROJECT_COUPON_SHARE = "/user/activity/project/share/coupon";// 鲜果项目分享优惠券

//    契约鲜果 接口
    public static final String USER_INTEGRAL_PRODUCT_COUPON = "/user/integral/product/coupon";  //工分充值现金
    public static final String USER_INTEGRAL_PRODUCT_COUPON_BUY = "/user/integral/product/project/coupon";  //工分充值现金购买
    public static final String USER_INTEGRAL_PRODUCT_RECORD = "/user/integral/product/recode";  //工分商品记录
    public static final String USER_INTEGRAL_PRODUCT_LIST = "/user/integral/product/list";  //工分商品列表
    public static final String USER_INTEGRAL_DETAIL_LIST = "/user/user-integral-detail/list";  //工分明细
    /**
     * USER_INTEGRAL_NY below carries the same comment but a different path, /myintegral under this
     * one; this value is also the prefix of the group, repeat and sign-in paths.
     */
    public static final String USER_INTEGRAL_MY = "/user/integral-autograph";  //我的工分
    public static final String USER_INTEGRAL_GROUP_OPEN = "/user/integral-autograph/openGroup";  //发起拼团
    public static final String USER_INTEGRAL_GROUP_HOME = "/user/integral-autograph/group";  //拼团首页
    public static final String USER_INTEGRAL_GROUP_RECORD = "/user/integral-autograph/group/record";  //拼团记录
    public static final String USER_INTEGRAL_REPEAT = "/user/integral-autograph/repeat-autograph";  //复购商品
    public static final String USER_INTEGRAL_GIVING_BEAN = "/user/integral-rule/giving/bean/get";   //工分绿豆赠送
    public static final String USER_INTEGRAL_AUTOGRAPH = "/user/integral-autograph/autograph";   //工分签到
    public static final String USER_INTEGRAL_NY = "/user/integral-autograph/myintegral";   //我的工分

    public static final String TASK_INFO = "/user/task/info";   //任务信息
    public static final String TASK_START = "/user/task/starTask";   //开启任务
    public static final String TASK_COMPLETE = "/user/task/complete";   //完成任务
    public static final String TASK_PRODUCTINFO = "/user/task/productInfo";   //商品信息
    public static final String TASK_EXCHANGE = "/user/task/exchange";   //兑换商品

    //连锁团购
    public static final String FRUIT_GROUP_HOMEINFO = "/user/group/booking/homeInfo";   //首页信息
    public static final String FRUIT_GROUP_ADD = "/user/group/booking/addGroup";   //拼团信息
    /**
     * A login path separate from USER_LOGIN_URL, under the group booking prefix.
     */
    public static final String FRUIT_GROUP_LOGIN = "/user/group/booking/login";   //拼团登录

    //借力版水果项目
    public static final String FRUIT_MEMBER_INFO = "/user/activity/fruit/member/info";   //会员信息
    public static final String FRUIT_MEMBER_RECHARGE = "/user/activity/fruit/member/recharge";   //会员注册
    public static final String FRUIT_REFURLING_RECHARGE = "/user/activity/fruit/member/refueling/recharge";   //会员加油

    //绿豆活动
    public static final String ACTIVITY_GREEN_BEAN_PRIZE_PRODUCT = "/user/activity/project/bean/prize/product/list";   //绿豆产品列表
    /**
     * The bean prize list and get paths differ only in the last segment; the others add info, join
     * or a two-segment tail.
     */
    public static final String ACTIVITY_GREEN_BEAN_PRIZE_PRODUCT_DETAIL = "/user/activity/project/bean/prize/product/get";   //绿豆产品信息
    public static final String ACTIVITY_GREEN_BEAN_PRIZE_INFO = "/user/activity/project/bean/prize/info";   //绿豆活动信息
    public static final String ACTIVITY_GREEN_BEAN_PRIZE_JOIN = "/user/activity/project/bean/prize/join";   //加入绿豆活动
    public static final String ACTIVITY_GREEN_BEAN_PRIZE_HISTORY = "/user/activity/project/bean/prize/record/list";   //绿豆兑奖记录
    public static final String ACTIVITY_GREEN_BEAN_PRIZE_ORDER_LIST = "/user/activity/project/bean/prize/order/list";   //绿豆兑奖列表

    //盲盒活动
    public static final String COLLECT_CARD_HOME = "/user/collect/card/home";   //卡片首页
    public static final String COLLECT_CARD_GET_RECORD = "/user/collect/card/record";   //获取卡片记录
    public static final String COLLECT_CARD_SHARE = "/user/collect/card/share";   //分享开卡片
    /**
     * COLLECT_CARD_TO and COLLECT_CARD_BUY carry the same comment but end in /to and /draw, so
     * they are different endpoints.
     */
    public static final String COLLECT_CARD_TO = "/user/collect/card/to";   //抽卡片
    public static final String COLLECT_CARD_BUY = "/user/collect/card/draw";   //抽卡片
    public static final String COLLECT_CARD_BUY_RECORD = "/user/collect/card/exchange/record";   //抽卡片兑换记录

    //买券活动
    public static final String USER_ACTIVITY_BUYCOUPON_INFO = "/user/activity/buyCoupon/info";   //买券活动信息
    public static final String USER_ACTIVITY_BUYCOUPON_PAY = "/user/activity/buyCoupon/payOrder";   //买券支付

//    水果项目 接口
//    秒杀商品
    public static final String USER_SECKILL_PRODUCT = "/user/seckill/product";
//    积分活动
    public static final String USER_INTEGRAL_ACTIVITY = "/user/integral/activity";
//    活动参与记录:查看
    public static final String USER_INTEGRAL_ACTIVITY_RECORD = "/user/integral/activity/winning/activityId";
//    活动:抽奖加入
    public static final String USER_INTEGRAL_ACTIVITY_LOTTERY = "/user/integral/activity/winning/lottery";

//    经验版 接口
//    购物车优惠券列表:查看
    public static final String USER_COUPON_GOODS = "/user/activity/coupon/get/couponList";
//    购物车优惠券:领取
    public static final String USER_COUPON_GOODS_RECEIVE = "/user/activity/coupon/get/receive";
//    驿站魔法助力:初始化
    public static final String USER_COUPON_HELP_HOME = "/user/coupon/help/home";
//    助力记录:查看
    public static final String USER_COUPON_HELP_RECORD = "/user/coupon/help/record";
//    页面配置(驿站):查看
    public static final String USER_COUPON_HELP_PAGE = "/user/coupon/help/page";
//   发券
    public static final String USER_COUPON_HELP_SEND = "/user/coupon/help";

    /**
     * Unlike everything above, la and lo are not final: any code can overwrite them and every
     * reader shares the one value. Both start at 0.0, and with no synchronization a write on one
     * thread is not guaranteed to be seen on another.
     */
    public static double la = 0.0;
    public static double lo = 0.0;
    /**
     * Also mutable and shared process-wide, with the same lack of synchronization as la and lo.
     */
    public static String IMEI = "";
}
