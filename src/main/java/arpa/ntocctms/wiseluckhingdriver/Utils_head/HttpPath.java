/*
 * Builds, as string constants, the request URLs the app uses. Three base paths are formed by
 * adding a fixed service segment to the stored "HTTPURL" preference. Every other constant adds an
 * endpoint path to one of these bases: most use BASICURL, the TMS section uses TMSURL, and the SMS
 * code, file upload and ZhaoYouH5 entries use TPSURL. All values are computed when the class is
 * first initialized, so they reflect the preference as it stood at that moment.
 */
package arpa.ntocctms.wiseluckhingdriver.Utils_head;

import arpa.ntocctms.wiseluckhingdriver.utils.MyPreferenceManager;

/**
 * Holds static constants only. Each URL ends without a slash, so a caller that adds an id or
 * sub-path must supply the leading slash itself.
 */
public class HttpPath {
    /**
     * The preference is read during class initialization, so "HTTPURL" must be stored before any
     * code first touches HttpPath. Changing it later leaves this base and every constant built
     * from it unchanged, because static final fields are assigned once per class load; picking up
     * a new host would take a new process.
     */
    public static final String BASICURL = MyPreferenceManager.getString("HTTPURL", "") + "/ntocc-basic-api";
    /**
     * Shares the same preference read and timing rule as BASICURL. It prefixes the order, order
     * detail, bidding, vehicle source and extra fee endpoints below.
     */
    public static final String TMSURL = MyPreferenceManager.getString("HTTPURL", "") + "/ntocc-tms-api";
    /**
     * Besides ZhaoYouH5 and file upload, this base also serves the verification code endpoint
     * getMobileResetSms, which sits among the BASICURL entries but is built from TPSURL.
     */
    public static final String TPSURL = MyPreferenceManager.getString("HTTPURL", "") + "/ntocc-tps-api";
    /**
     * The only constant here that does not depend on the preference; it is a compile-time constant
     * and is fixed regardless of which host is stored.
     */
    public static final String IMAGE_BASE = "http://image-host.example";
    /**
     * BASICURL, TMSURL and TPSURL call a method, so they are not compile-time constants and are
     * assigned in textual order. Any constant built from them must stay declared below them. A
     * reference placed above is either rejected by the compiler as a forward reference or, if
     * written as HttpPath.BASICURL, reads null and yields a URL that starts with "null".
     */
    public static final String AppInfoNew = BASICURL + "/appInfo/new/tmsDriver";
    /**
     * Some constants below are equal strings, such as often and add_often. Others, such as
     * driver_edit, bus_vehicle, yundan and hy_detail, are prefixes of neighbouring entries. Code
     * that picks one of two equal constants gets the same URL either way, so any difference
     * between those requests cannot come from the URL.
     */
    public static final String PartyGroupGetDefault = BASICURL + "/partyGroup/getDefault";

    //获取常跑线路
    public static final String often = BASICURL + "/commonRouteInfo";
    //新增常跑线路
    public static final String add_often = BASICURL + "/commonRouteInfo";
    //绑定车辆司机
    public static final String bus_bang = BASICURL + "/driver/bindVehicle";
    //车辆司机冻结
    public static final String bus_dong = BASICURL + "/driver/freeze";
    //删除车辆司机
    public static final String bus_del = BASICURL + "/driver/del";
    //新增或修改车辆司机
    public static final String bus_add = BASICURL + "/driver/addOrUpdate";
    //解除绑定车辆
    public static final String bus_jie = BASICURL + "/driver/unbindVehicle";
    //解除冻结司机
    public static final String driver_jie = BASICURL + "/driver/unfreeze";
    //查询司机信息
    public static final String driver_edit = BASICURL + "/driver";
    //申请车队列表
    public static final String apply = BASICURL + "/driver/applyTeamList";
    //已加入车队列表
    public static final String yijiaru = BASICURL + "/driver/joinedTeamList";
    //邀请司机列表
    public static final String bus_join = BASICURL + "/driver/inviteDriverList";
    //司机信息
    public static final String info = BASICURL + "/driver/info";
    //修改司机信息
    public static final String info_submit = BASICURL + "/driver/updateInfo";
    //车队司机列表
    public static final String yundan_pai = BASICURL + "/driver/teamDriverList";
    //车辆解除冻结
    public static final String driver_jiedong = BASICURL + "/vehicle/unfreeze";
    //查询绑定车辆列表
    public static final String mine_siji = BASICURL + "/vehicle/bindList";
    //车辆冻结
    public static final String bus_dongjie = BASICURL + "/vehicle/freeze";
    //删除车辆
    public static final String bus_dlt = BASICURL + "/vehicle/del";
    //添加或修改车辆信息
    public static final String bus_edit = BASICURL + "/vehicle/addOrUpdate";
    //查询车辆信息
    public static final String bus_vehicle = BASICURL + "/vehicle";
    //批量邀请
    public static final String apply_sure = BASICURL + "/inviteApplyRecord/batchInvite";
    //批量申请
    public static final String apply_suress = BASICURL + "/inviteApplyRecord/batchApply";
    //邀请列表
    public static final String invite = BASICURL + "/inviteApplyRecord/inviteList";
    //同意|拒绝邀请
    public static final String invite_agree = BASICURL + "/inviteApplyRecord/agreeOrRefuse";
    //申请列表
    public static final String bus_join_detail = BASICURL + "/inviteApplyRecord/applyList";

    //新增维修保养记录
    public static final String VehicleRepairApply = BASICURL + "/vehicleRepairApply";
    //填报维修保养
    public static final String VehicleRepairApply_Report = BASICURL + "/vehicleRepairApply/report";
    //分页查询审核日志列表
    public static final String ReviewRecordlist = BASICURL + "/reviewRecord/list";
    //回单垫付
    public static final String ShipmentPaidRecord = BASICURL + "/shipmentPaidRecord";
    //车辆转交-转交申请
    public static final String TransferApply = BASICURL + "/transferApply";
    //运输异常
    public static final String transportAbnormal = BASICURL + "/transportAbnormal";
    //运单投诉
    public static final String yundan_tousu = BASICURL + "/orderDetailAbnormal";
    //查询运单投诉
    public static final String OrderDetailAbnormal_list = BASICURL + "/orderDetailAbnormal/list";
    //投诉满意确认
    public static final String SatisfyConfirm = BASICURL + "/orderDetailAbnormal/satisfyConfirm";
    //运单评价
    public static final String yundan_ping = BASICURL + "/orderComment";
    //按运单明细查看评价
    public static final String yundan_lookping = BASICURL + "/orderComment/orderCommentByDetailCode";
    //我的评价
    public static final String mine_pingjia = BASICURL + "/orderComment/myComment";
    //按编号查看评价
    public static final String mine_lookping = BASICURL + "/orderComment/orderCommentByCode";
    //合同
    public static final String OrderDetailContract = BASICURL + "/orderDetailContract";
    //保险
    public static final String OpenInsure = BASICURL + "/openInsure";
    // 运单： 催款
    public static final String yundan_cui = BASICURL + "/urgeRemit/prompt";
    // 设置新密码
    public static final String setPassword = BASICURL + "/party/forgetPass";
    //注册
    public static final String register = BASICURL + "/party/register";
    //校验手机
    public static final String xiaoyan = BASICURL + "/party/validPhone";
    //修改新手机
    public static final String mod_tel = BASICURL + "/party/updatePhone";
    //修改新密码
    public static final String mod_pwd = BASICURL + "/party/updatePass";
    //修改个人信息
    public static final String partyupdateMe = BASICURL + "/party/updateMe";
    //意见反馈
    public static final String fankui = BASICURL + "/feedback";
    //银行卡
    public static final String search_card = BASICURL + "/bankCard";
    //设置默认银行卡
    public static final String mod_mo = BASICURL + "/bankCard/setDefaultCard";
    //查询证件类型
    public static final String IDCARD = BASICURL + "/dict/listDict";
    //关于我们
    public static final String mine_guanyu = BASICURL + "/partyGroup/aboutUs";
    //轮播图
    public static final String search_banner = BASICURL + "/banner";
    //应用消息通知
    public static final String NoticeRecordAppMessage = BASICURL + "/noticeRecord/appMessage";
    //注销
    public static final String PartyBye = BASICURL + "/party/bye";
    //确认注销
    public static final String PartyConfirmBye = BASICURL + "/party/confirmBye";
    //获取手机验证码
    public static final String getMobileResetSms = TPSURL + "/sms/sendVerificationCode";
    //登录
    public static final String login_token = BASICURL + "/authorize";
    //司机个人中心
    public static final String me_center = BASICURL + "/party/userCenter";
    //司机详情
    public static final String user_detail = BASICURL + "/party";
    //查询地址所有县
    public static final String county = BASICURL + "/areaCounty";
    //查询地址所有省
    public static final String item_provin = BASICURL + "/areaProvince";
    //查询地址所有市
    public static final String item_city = BASICURL + "/areaCity";
    //货物类型
    public static final String search_goods = BASICURL + "/goodsType";

    //TMS 接口
    //运单司机取消订单
    public static final String yundan_quxiao = TMSURL + "/orderDetail/driverCancelOrder";
    //查询车源
    public static final String search_busyuan = TMSURL + "/vehicleSource";
    //货源大厅
    public static final String order = TMSURL + "/order/orderHallList";
    //货源详情
    public static final String hy_detail = TMSURL + "/order";
    //接单接口
    public static final String du = TMSURL + "/orderDetail/receive";
    //拼单接单接口
    public static final String du_item = TMSURL + "/orderDetail/newMultiReceive";
    //竞价接口
    public static final String du_drive = TMSURL + "/orderBid/bid";
    //新拼单竞价接口
    public static final String item_drive = TMSURL + "/orderBid/newMultiBid";
    //运单接口
    public static final String yundan = TMSURL + "/orderDetail";
    //运单装货
    public static final String yundan_zhuang = TMSURL + "/orderDetail/fill";
    //上传小票
    public static final String yundan_xie = TMSURL + "/orderDetail/uploadTicketImage";
    //选择司机接单
    public static final String yundan_paidriver = TMSURL + "/orderDetail/selectDriverReceive";
    //运单调度
    public static final String yundan_diaodriver = TMSURL + "/orderDetail/dispatchOrderDetail";
    //其他费用
    public static final String search_money = TMSURL + "/orderExtraFee";
    //退出车队
    public static final String refuse = TMSURL + "/acceptVehicle/exitTeam";
    //运价指数列表
    public static final String OrderFreightIndexList = TMSURL + "/order/orderFreightIndexList";


    //TPS 接口
    public static final String ZhaoYouH5 = TPSURL + "/zhaoYou/h5";

    //文件上传
    public static final String update = TPSURL + "/fileUpload";


}
