package com.ixdetec.bqmmplugin;

public final class R {
	public static final class anim {
		public static final int bqmm_slide_in_from_left = 0x7f05000e;
		public static final int bqmm_slide_in_from_right = 0x7f05000f;
		public static final int bqmm_slide_out_to_left = 0x7f050010;
		public static final int bqmm_slide_out_to_right = 0x7f050011;
	}

	public static final class attr {
		public static final int gif = 0x7f01019b;
		public static final int gifMoviewViewStyle = 0x7f010146;
		public static final int paused = 0x7f01019c;
		public static final int progress = 0x7f0101d4;
		public static final int progressbtn_backgroud_color = 0x7f010046;
		public static final int progressbtn_backgroud_second_color = 0x7f010047;
		public static final int progressbtn_radius = 0x7f010045;
		public static final int progressbtn_text_color = 0x7f010048;
		public static final int progressbtn_text_covercolor = 0x7f010049;
		public static final int reachBarColor = 0x7f0101d0;
		public static final int reachTextColor = 0x7f0101d1;
		public static final int unReachBarColor = 0x7f0101d2;
		public static final int unReachTextColor = 0x7f0101d3;
	}

	public static final class bool {
		public static final int rc_enable_message_recall = 0x7f0b0006;
	}

	public static final class color {
		public static final int bqmm_background_tab_pressed = 0x7f0e0025;
		public static final int bqmm_delete_button_background_color = 0x7f0e0026;
		public static final int bqmm_delete_button_border_color = 0x7f0e0027;
		public static final int bqmm_delete_button_text_color = 0x7f0e0028;
		public static final int bqmm_download_button_background_color_download = 0x7f0e0029;
		public static final int bqmm_download_button_background_color_downloaded = 0x7f0e002a;
		public static final int bqmm_download_button_border_color_download = 0x7f0e002b;
		public static final int bqmm_download_button_border_color_downloaded = 0x7f0e002c;
		public static final int bqmm_download_button_progress_background_color = 0x7f0e002d;
		public static final int bqmm_download_button_progress_color = 0x7f0e002e;
		public static final int bqmm_download_button_text_color_download = 0x7f0e002f;
		public static final int bqmm_download_button_text_color_downloaded = 0x7f0e0030;
		public static final int bqmm_download_button_text_color_downloading = 0x7f0e0031;
		public static final int bqmm_emoji_detail_download_button_progress_background_color = 0x7f0e0032;
		public static final int bqmm_emoji_detail_download_button_progress_color = 0x7f0e0033;
		public static final int bqmm_emoji_package_detail_download_button_progress_background_color = 0x7f0e0034;
		public static final int bqmm_emoji_package_detail_download_button_progress_color = 0x7f0e0035;
		public static final int bqmm_failed_get_package_text_color = 0x7f0e0036;
		public static final int bqmm_keyboard_background_color = 0x7f0e0037;
		public static final int bqmm_keyboard_network_error_text_color = 0x7f0e0038;
		public static final int bqmm_keyboard_shop_button_background_color = 0x7f0e0039;
		public static final int bqmm_keyboard_shop_button_color = 0x7f0e003a;
		public static final int bqmm_pop_bg = 0x7f0e003b;
		public static final int bqmm_preload_button_background_color = 0x7f0e003c;
		public static final int bqmm_preload_button_border_color = 0x7f0e003d;
		public static final int bqmm_preload_button_progress_background_color = 0x7f0e003e;
		public static final int bqmm_preload_button_progress_color = 0x7f0e003f;
		public static final int bqmm_preload_button_text_color_download = 0x7f0e0040;
		public static final int bqmm_preload_button_text_color_downloading = 0x7f0e0041;
		public static final int bqmm_preload_covered_layout_background_color = 0x7f0e0042;
		public static final int bqmm_preload_package_name_text_color = 0x7f0e0043;
		public static final int bqmm_recommend_download_button_progress_background_color = 0x7f0e0044;
		public static final int bqmm_recommend_download_button_progress_color = 0x7f0e0045;
		public static final int bqmm_refresh_button_background_color = 0x7f0e0046;
		public static final int bqmm_refresh_button_text_color = 0x7f0e0047;
		public static final int bqmm_reload_button_background_color = 0x7f0e0048;
		public static final int bqmm_reload_button_border_color = 0x7f0e0049;
		public static final int bqmm_reload_button_text_color = 0x7f0e004a;
		public static final int bqmm_shop_network_error_text_color = 0x7f0e004b;
		public static final int bqmm_sort_button_color = 0x7f0e004c;
		public static final int bqmm_sort_finish_button_color = 0x7f0e004d;
		public static final int bqmm_tab_background_color = 0x7f0e004e;
		public static final int bqmm_tab_selected_color = 0x7f0e004f;
		public static final int bqmm_titlebar_bg = 0x7f0e0050;
		public static final int bqmm_titletext_tc = 0x7f0e0051;
		public static final int bqmm_transparent = 0x7f0e0052;
		public static final int bqmm_ui_image_bg = 0x7f0e0053;
	}

	public static final class dimen {
		/** Default screen margins, per the Android Design guidelines. */
		public static final int activity_horizontal_margin = 0x7f090019;
		public static final int activity_vertical_margin = 0x7f09005d;
		public static final int bqmm_keyboard_network_error_text_size = 0x7f09005f;
		public static final int bqmm_preload_package_name_text_size = 0x7f090060;
		public static final int bqmm_refresh_button_text_size = 0x7f090061;
		public static final int bqmm_reload_button_text_size = 0x7f090062;
		public static final int bqmm_shop_network_error_text_size = 0x7f090063;
		public static final int bqmm_sort_button_text_size = 0x7f090064;
		public static final int bqmm_title_text_size = 0x7f090065;
		public static final int bqmm_titlebar_height = 0x7f090066;
	}

	public static final class drawable {
		public static final int bqmm_back = 0x7f020090;
		public static final int bqmm_bg_chat_time_tag = 0x7f020091;
		public static final int bqmm_chatfrom_bg = 0x7f020092;
		public static final int bqmm_chatfrom_bg_focused = 0x7f020093;
		public static final int bqmm_chatfrom_bg_normal = 0x7f020094;
		public static final int bqmm_chatto_bg = 0x7f020095;
		public static final int bqmm_chatto_bg_focused = 0x7f020096;
		public static final int bqmm_chatto_bg_normal = 0x7f020097;
		public static final int bqmm_emoji_delete_img = 0x7f020098;
		public static final int bqmm_emoji_eo_fail_default = 0x7f020099;
		public static final int bqmm_emoji_loadfail = 0x7f02009a;
		public static final int bqmm_emoji_loading = 0x7f02009b;
		public static final int bqmm_keyboard_store_bg = 0x7f02009c;
		public static final int bqmm_pic_bg = 0x7f02009d;
		public static final int bqmm_point_normal = 0x7f02009e;
		public static final int bqmm_point_selected = 0x7f02009f;
		public static final int bqmm_selector_tab_bg = 0x7f0200a0;
		public static final int bqmm_setting2x = 0x7f0200a1;
		public static final int bqmm_shortcut_emoji_bg = 0x7f0200a2;
	}

	public static final class id {
		public static final int bqmm_imageText = 0x7f0f072f;
		public static final int bqmm_indicator = 0x7f0f0731;
		public static final int bqmm_message_gif = 0x7f0f0734;
		public static final int bqmm_message_img = 0x7f0f0733;
		public static final int bqmm_message_tv = 0x7f0f0732;
		public static final int bqmm_view_pager = 0x7f0f0730;
		public static final int emoji_text = 0x7f0f08e6;
		public static final int keyboard_emoji_iv = 0x7f0f072d;
		public static final int keyboard_face_iv = 0x7f0f072e;
	}

	public static final class integer {
		/** 撤回消息可编辑时间 : 单位: s */
		public static final int rc_message_recall_interval = 0x7f0c000b;
	}

	public static final class layout {
		public static final int bqmm_item_emoji = 0x7f040143;
		public static final int bqmm_item_face = 0x7f040144;
		public static final int bqmm_keyboard_tab = 0x7f040145;
		public static final int bqmm_message_view_left = 0x7f040146;
		public static final int bqmm_message_view_right = 0x7f040147;
		public static final int item_emoji_message = 0x7f0401e9;
	}

	public static final class string {
		public static final int Initiate_pay = 0x7f080018;
		public static final int Initiate_pay_wait = 0x7f080019;
		public static final int Integral_pay = 0x7f08001a;
		public static final int LOADING = 0x7f08001b;
		public static final int QRcode = 0x7f08001c;
		public static final int RegisterCity = 0x7f08001d;
		public static final int Shenzhen = 0x7f08001e;
		public static final int about = 0x7f08001f;
		public static final int about_me = 0x7f080020;
		public static final int accept_car = 0x7f080021;
		public static final int account_time = 0x7f080022;
		public static final int account_within_work = 0x7f080023;
		public static final int acount_audit_fail = 0x7f080024;
		public static final int acount_bind_wx = 0x7f080025;
		public static final int acount_card_certification = 0x7f080026;
		public static final int acount_certified = 0x7f080027;
		public static final int acount_grade = 0x7f080028;
		public static final int acount_grade_bottom = 0x7f080029;
		public static final int acount_grade_center = 0x7f08002a;
		public static final int acount_grade_top = 0x7f08002b;
		public static final int acount_in_review = 0x7f08002c;
		public static final int acount_is_activie = 0x7f08002d;
		public static final int acount_not_activie = 0x7f08002e;
		public static final int acount_not_bind = 0x7f08002f;
		public static final int acount_not_upload = 0x7f080030;
		public static final int acount_pay_pwd = 0x7f080031;
		public static final int acount_realname_certification = 0x7f080032;
		public static final int acount_safe = 0x7f080033;
		public static final int acount_safe_grade = 0x7f080034;
		public static final int acount_update_phone = 0x7f080035;
		public static final int acount_wechat_bind = 0x7f080036;
		public static final int acount_wechat_fail = 0x7f080037;
		public static final int acount_wechat_success = 0x7f080038;
		public static final int action_settings = 0x7f080039;
		public static final int active_jian = 0x7f08003a;
		public static final int active_money = 0x7f08003b;
		public static final int active_name = 0x7f08003c;
		public static final int addCar = 0x7f08003d;
		public static final int addCarTip = 0x7f08003e;
		public static final int add_address = 0x7f08003f;
		public static final int add_address_title = 0x7f080040;
		public static final int add_car_success = 0x7f080041;
		public static final int add_company = 0x7f080042;
		public static final int add_referee = 0x7f080043;
		public static final int after_info = 0x7f080044;
		public static final int album = 0x7f080045;
		public static final int aliPay = 0x7f080046;
		public static final int all = 0x7f080047;
		public static final int all_brand = 0x7f080048;
		public static final int all_category = 0x7f080049;
		public static final int all_count_goods = 0x7f08004a;
		public static final int all_goods = 0x7f08004b;
		public static final int all_images = 0x7f08004c;
		public static final int all_product = 0x7f08004d;
		public static final int all_state = 0x7f08004e;
		public static final int anonymous_evaluation = 0x7f08004f;
		public static final int anonymous_evaluation_passenger = 0x7f080050;
		public static final int aomen = 0x7f080051;
		public static final int app_name = 0x7f080052;
		public static final int appointment = 0x7f080053;
		public static final int appointment_today_trip = 0x7f080054;
		public static final int appointment_trip = 0x7f080055;
		public static final int are_extracted = 0x7f080056;
		public static final int argree_company = 0x7f080057;
		public static final int arrive = 0x7f080058;
		public static final int arrive_place_time = 0x7f080059;
		public static final int arrive_place_wait = 0x7f08005a;
		public static final int arrive_wait_passenger = 0x7f08005b;
		public static final int arrived_passengers_fee = 0x7f08005c;
		public static final int assign_audit = 0x7f08005d;
		public static final int auth_prompt_message2 = 0x7f08005e;
		public static final int available_conpou = 0x7f08005f;
		public static final int avator = 0x7f080060;
		public static final int bad = 0x7f080061;
		public static final int balance = 0x7f080062;
		public static final int balance_pay = 0x7f080063;
		public static final int balance_pay_success = 0x7f080064;
		public static final int bank = 0x7f080065;
		public static final int bankCard = 0x7f080066;
		public static final int bank_location = 0x7f080067;
		public static final int bank_location_hint = 0x7f080068;
		public static final int basic_info = 0x7f080069;
		public static final int before = 0x7f08006a;
		public static final int begin_charge = 0x7f08006b;
		public static final int billList = 0x7f08006c;
		public static final int bind_bank = 0x7f08006d;
		public static final int bind_card_now = 0x7f08006e;
		public static final int bind_card_safe = 0x7f08006f;
		public static final int bind_fail_fail = 0x7f080070;
		public static final int bind_phone_msg = 0x7f080071;
		public static final int bind_phone_num = 0x7f080072;
		public static final int booking_express = 0x7f080073;
		/** 删除自定义表情包提示语 */
		public static final int bqmm_delete_package_text = 0x7f080074;
		/** 删除自定义表情包提示语 english */
		public static final int bqmm_delete_package_text_en = 0x7f080075;
		/** 已下载提示语 */
		public static final int bqmm_downloaded = 0x7f080076;
		/** 已下载提示语 english */
		public static final int bqmm_downloaded_en = 0x7f080077;
		/** 请求表情包和密钥失败提示语 */
		public static final int bqmm_failed_get_package_text = 0x7f080078;
		/** 请求表情包和密钥失败提示语 english */
		public static final int bqmm_failed_get_package_text_en = 0x7f080079;
		/** 键盘拉取表情包网络错误提示语 */
		public static final int bqmm_keyboard_network_error_text = 0x7f08007a;
		/** 键盘拉取表情包网络错误提示语 english */
		public static final int bqmm_keyboard_network_error_text_en = 0x7f08007b;
		public static final int bqmm_refresh_button_text = 0x7f08007c;
		public static final int bqmm_refresh_button_text_en = 0x7f08007d;
		/** 加载表情包失败，重新加载按钮文案 */
		public static final int bqmm_reload_button_text = 0x7f08007e;
		/** 加载表情包失败，重新加载按钮文案 english */
		public static final int bqmm_reload_button_text_en = 0x7f08007f;
		/** 表情商店拉取表情包网络错误提示语 */
		public static final int bqmm_shop_network_error_text = 0x7f080080;
		/** 表情商店拉取表情包网络错误提示语 english */
		public static final int bqmm_shop_network_error_text_en = 0x7f080081;
		public static final int brand = 0x7f080082;
		public static final int business = 0x7f080083;
		public static final int business_benefit = 0x7f080084;
		public static final int buyermsg = 0x7f080085;
		public static final int call_car = 0x7f080086;
		public static final int call_center = 0x7f080087;
		public static final int call_phone = 0x7f080088;
		public static final int can_crash_money_msg = 0x7f080089;
		public static final int can_user_balance = 0x7f08008a;
		public static final int can_withdraw_amount = 0x7f08008b;
		public static final int can_you_delete_address = 0x7f08008c;
		public static final int can_you_sure_cancle = 0x7f08008d;
		public static final int cancel = 0x7f08008e;
		public static final int cancellation_price = 0x7f08008f;
		public static final int cancle_fee = 0x7f080090;
		public static final int cancle_fee_not_pay = 0x7f080091;
		public static final int cancle_fee_yuan = 0x7f080092;
		public static final int cancle_has_duty = 0x7f080093;
		public static final int cancle_order_title = 0x7f080094;
		public static final int cancle_order_update = 0x7f080095;
		public static final int cancle_pay = 0x7f080096;
		public static final int cancle_success = 0x7f080097;
		public static final int cancle_trip = 0x7f080098;
		public static final int cancle_trip_tip = 0x7f080099;
		public static final int cancle_without_duty = 0x7f08009a;
		public static final int cancle_wx_bind = 0x7f08009b;
		public static final int carColor = 0x7f08009c;
		public static final int carStyle = 0x7f08009d;
		public static final int car_area = 0x7f08009e;
		public static final int car_audit_wait = 0x7f08009f;
		public static final int car_fee = 0x7f0800a0;
		public static final int car_info = 0x7f0800a1;
		public static final int car_into = 0x7f0800a2;
		public static final int car_money = 0x7f0800a3;
		public static final int car_num = 0x7f0800a4;
		public static final int car_owner_name = 0x7f0800a5;
		public static final int car_photo = 0x7f0800a6;
		public static final int car_plate_number = 0x7f0800a7;
		public static final int car_register_info = 0x7f0800a8;
		public static final int car_type = 0x7f0800a9;
		public static final int card_hint = 0x7f0800aa;
		public static final int card_num = 0x7f0800ab;
		public static final int carsh_bind = 0x7f0800ac;
		public static final int carsh_money_big = 0x7f0800ad;
		public static final int carsh_money_no_empty = 0x7f0800ae;
		public static final int cehckBill = 0x7f0800af;
		public static final int certificate = 0x7f0800b0;
		public static final int certificate_num = 0x7f0800b1;
		public static final int certificate_photo = 0x7f0800b2;
		public static final int certificate_photo_msg = 0x7f0800b3;
		public static final int change_hands = 0x7f0800b4;
		public static final int changeinfo_icon = 0x7f0800b5;
		public static final int changeinfo_nick = 0x7f0800b6;
		public static final int changeinfo_nike_notempty = 0x7f0800b7;
		public static final int changeinfo_title = 0x7f0800b8;
		public static final int changeinfo_updateimg_success = 0x7f0800b9;
		public static final int changeinfo_updatenick_success = 0x7f0800ba;
		public static final int chartered_car = 0x7f0800bb;
		public static final int chat_in = 0x7f0800bc;
		public static final int check_phone = 0x7f0800bd;
		public static final int check_update = 0x7f0800be;
		public static final int city = 0x7f0800bf;
		public static final int city_list = 0x7f0800c0;
		public static final int clean = 0x7f0800c1;
		public static final int clear_history = 0x7f0800c2;
		public static final int click_add = 0x7f0800c3;
		public static final int click_out_car = 0x7f0800c4;
		public static final int click_skip = 0x7f0800c5;
		public static final int click_upload = 0x7f0800c6;
		public static final int clip_coupons = 0x7f0800c7;
		public static final int closed = 0x7f0800c8;
		public static final int code_error = 0x7f0800c9;
		public static final int code_error_reinput = 0x7f0800ca;
		public static final int code_fail_get_code = 0x7f0800cb;
		public static final int code_success = 0x7f0800cc;
		public static final int collect = 0x7f0800cd;
		public static final int come = 0x7f0800ce;
		public static final int comment = 0x7f0800cf;
		public static final int comment_succeed = 0x7f0800d0;
		public static final int common = 0x7f0800d1;
		public static final int company_info = 0x7f0800d2;
		public static final int company_name = 0x7f0800d3;
		public static final int complete = 0x7f0800d4;
		public static final int complete_add = 0x7f0800d5;
		public static final int complete_add_msg = 0x7f0800d6;
		public static final int completed = 0x7f0800d7;
		public static final int comprehensive = 0x7f0800d8;
		public static final int compulsory_upload = 0x7f0800d9;
		public static final int concernNum = 0x7f0800da;
		public static final int confirm = 0x7f0800db;
		public static final int confirm_order = 0x7f0800dc;
		public static final int confirm_receipt = 0x7f0800dd;
		public static final int confirmation_call = 0x7f0800de;
		public static final int confirmation_calld = 0x7f0800df;
		public static final int congestion_route_plan = 0x7f0800e0;
		public static final int connect_your = 0x7f0800e1;
		public static final int conpou_name = 0x7f0800e2;
		public static final int conpou_not_use_other_conpou = 0x7f0800e3;
		public static final int consignee_address = 0x7f0800e4;
		public static final int consignee_area = 0x7f0800e5;
		public static final int consignee_area_hint = 0x7f0800e6;
		public static final int consignee_name = 0x7f0800e7;
		public static final int consignee_name_hint = 0x7f0800e8;
		public static final int consignee_phone = 0x7f0800e9;
		public static final int consignee_phone_hint = 0x7f0800ea;
		public static final int consignee_phone_sure = 0x7f0800eb;
		public static final int contact_customer = 0x7f0800ec;
		public static final int contact_customer_btn = 0x7f0800ed;
		public static final int continue_msg = 0x7f0800ee;
		public static final int coupon = 0x7f0800ef;
		public static final int crash_success = 0x7f0800f0;
		public static final int currment_car = 0x7f0800f1;
		public static final int currment_city = 0x7f0800f2;
		public static final int data_error = 0x7f0800f3;
		public static final int data_loading = 0x7f0800f4;
		public static final int date = 0x7f0800f5;
		public static final int day_ago = 0x7f0800f6;
		public static final int dayincomeUpTip = 0x7f0800f7;
		public static final int dayutil = 0x7f0800f8;
		public static final int dealRate = 0x7f0800f9;
		public static final int debit_card = 0x7f0800fa;
		public static final int delete = 0x7f0800fb;
		public static final int delete_order = 0x7f0800fc;
		public static final int delete_success = 0x7f0800fd;
		public static final int depart_immediately = 0x7f0800fe;
		public static final int deviated_from_route_plan = 0x7f0800ff;
		public static final int dialog_cancel = 0x7f080100;
		public static final int dialog_default_title = 0x7f080101;
		public static final int dialog_ok = 0x7f080102;
		public static final int dialog_store_coupon = 0x7f080103;
		public static final int disbursement = 0x7f080104;
		public static final int discount = 0x7f080105;
		public static final int discountHistory = 0x7f080106;
		public static final int discount_fail = 0x7f080107;
		public static final int discount_success = 0x7f080108;
		public static final int distance_end = 0x7f080109;
		public static final int distance_fee = 0x7f08010a;
		public static final int document_information = 0x7f08010b;
		public static final int download_error = 0x7f08010c;
		public static final int download_manager = 0x7f08010d;
		public static final int download_success = 0x7f08010e;
		public static final int download_update = 0x7f08010f;
		public static final int driver = 0x7f080110;
		public static final int driverData = 0x7f080111;
		public static final int driverName = 0x7f080112;
		public static final int driverPhone = 0x7f080113;
		public static final int driverPursde = 0x7f080114;
		public static final int driverTrips = 0x7f080115;
		public static final int driver_arried = 0x7f080116;
		public static final int driver_arrive = 0x7f080117;
		public static final int driver_can_cancle_order = 0x7f080118;
		public static final int driver_cancle_no_responsibility = 0x7f080119;
		public static final int driver_cancle_rule = 0x7f08011a;
		public static final int driver_cancle_rules = 0x7f08011b;
		public static final int driver_chat_is = 0x7f08011c;
		public static final int driver_class = 0x7f08011d;
		public static final int driver_details_clear_data = 0x7f08011e;
		public static final int driver_details_item1 = 0x7f08011f;
		public static final int driver_details_item2 = 0x7f080120;
		public static final int driver_details_item3 = 0x7f080121;
		public static final int driver_details_item4 = 0x7f080122;
		public static final int driver_details_item5 = 0x7f080123;
		public static final int driver_details_item6 = 0x7f080124;
		public static final int driver_details_price = 0x7f080125;
		public static final int driver_details_receivables = 0x7f080126;
		public static final int driver_details_title = 0x7f080127;
		public static final int driver_evaluation = 0x7f080128;
		public static final int driver_has_cancle = 0x7f080129;
		public static final int driver_info = 0x7f08012a;
		public static final int driver_join = 0x7f08012b;
		public static final int driver_list = 0x7f08012c;
		public static final int driver_name = 0x7f08012d;
		public static final int driver_order_canncel_text1 = 0x7f08012e;
		public static final int driver_order_canncel_text3 = 0x7f08012f;
		public static final int driver_order_canncel_text4 = 0x7f080130;
		public static final int driver_order_waiting_canncel = 0x7f080131;
		public static final int driver_order_waiting_content = 0x7f080132;
		public static final int driver_order_waiting_intruduce = 0x7f080133;
		public static final int driver_order_waiting_prompt = 0x7f080134;
		public static final int driver_order_waiting_sure = 0x7f080135;
		public static final int driver_order_waiting_title = 0x7f080136;
		public static final int driver_photo = 0x7f080137;
		public static final int driver_refuse = 0x7f080138;
		public static final int dunning = 0x7f080139;
		public static final int edit = 0x7f08013a;
		public static final int edit_all = 0x7f08013b;
		public static final int endDate = 0x7f08013c;
		public static final int end_finish = 0x7f08013d;
		public static final int end_point = 0x7f08013e;
		public static final int end_tour = 0x7f08013f;
		public static final int enter_cash_amount = 0x7f080140;
		public static final int evaluate = 0x7f080141;
		public static final int evaluateStar = 0x7f080142;
		public static final int evaluate_success = 0x7f080143;
		public static final int exceed_max_num = 0x7f080144;
		public static final int exit = 0x7f080145;
		public static final int exit_login = 0x7f080146;
		public static final int expected_travel = 0x7f080147;
		public static final int express_price_rules = 0x7f080148;
		public static final int failure_time = 0x7f080149;
		public static final int feedback = 0x7f08014a;
		public static final int fetching = 0x7f08014b;
		public static final int fill_user_info = 0x7f08014c;
		public static final int filter = 0x7f08014d;
		public static final int filtrate = 0x7f08014e;
		public static final int final_place = 0x7f08014f;
		public static final int finish_fee = 0x7f080150;
		public static final int finish_not_set = 0x7f080151;
		public static final int first_driving_licence_date = 0x7f080152;
		public static final int first_login_plaese = 0x7f080153;
		public static final int first_pay_evaluate = 0x7f080154;
		public static final int first_receive_licence = 0x7f080155;
		public static final int first_train = 0x7f080156;
		public static final int floor_price = 0x7f080157;
		public static final int folder_image_count = 0x7f080158;
		public static final int forget_pay_pwd = 0x7f080159;
		public static final int fried_remark = 0x7f08015a;
		public static final int from_end_last = 0x7f08015b;
		public static final int from_finish = 0x7f08015c;
		public static final int game_coin = 0x7f08015d;
		public static final int game_coin_purse = 0x7f08015e;
		public static final int geographical_position = 0x7f08015f;
		public static final int get_car_fee_error = 0x7f080160;
		public static final int get_card_info_loading = 0x7f080161;
		public static final int get_certified = 0x7f080162;
		public static final int get_data_fail = 0x7f080163;
		public static final int get_data_fail_again = 0x7f080164;
		public static final int get_driver_info_fail_again = 0x7f080165;
		public static final int get_end_fee = 0x7f080166;
		public static final int get_gps_fail = 0x7f080167;
		public static final int get_map_offline = 0x7f080168;
		public static final int get_no_finish_order = 0x7f080169;
		public static final int get_order = 0x7f08016a;
		public static final int get_share_error = 0x7f08016b;
		public static final int get_user_status_again = 0x7f08016c;
		public static final int get_voice_code = 0x7f08016d;
		public static final int give_integral = 0x7f08016e;
		public static final int go = 0x7f08016f;
		public static final int go_buy_lottery = 0x7f080170;
		public static final int go_first_page = 0x7f080171;
		public static final int go_group = 0x7f080172;
		public static final int go_open_group = 0x7f080173;
		public static final int go_purchase = 0x7f080174;
		public static final int go_shopping = 0x7f080175;
		public static final int good = 0x7f080176;
		public static final int goodDriverAverageStar = 0x7f080177;
		public static final int goodOrder = 0x7f080178;
		public static final int goods_comment = 0x7f080179;
		public static final int gps_fail_open = 0x7f08017a;
		public static final int grand_total_money = 0x7f08017b;
		public static final int group_detail = 0x7f08017c;
		public static final int group_fial = 0x7f08017d;
		public static final int group_full = 0x7f08017e;
		public static final int group_succeed = 0x7f08017f;
		public static final int guide = 0x7f080180;
		public static final int has_been_received = 0x7f080181;
		public static final int has_been_set_default = 0x7f080182;
		public static final int has_cancle = 0x7f080183;
		public static final int has_complete = 0x7f080184;
		public static final int has_duty_not_pay = 0x7f080185;
		public static final int has_duty_pay = 0x7f080186;
		public static final int has_order_exit = 0x7f080187;
		public static final int has_pay = 0x7f080188;
		public static final int hello_world = 0x7f080189;
		public static final int here_in_the_car = 0x7f08018a;
		public static final int hint_car_register_time = 0x7f08018b;
		public static final int hint_carnum_suffix_length = 0x7f08018c;
		public static final int hint_select_person_company = 0x7f08018d;
		public static final int historyEvaluation = 0x7f08018e;
		public static final int history_list_order = 0x7f08018f;
		public static final int history_search = 0x7f080190;
		public static final int hk_and_macao = 0x7f080191;
		public static final int holiday_common = 0x7f080192;
		public static final int holiday_statutory_common = 0x7f080193;
		public static final int home_page = 0x7f080194;
		public static final int hong_kong = 0x7f080195;
		public static final int hour = 0x7f080196;
		public static final int hour_ago = 0x7f080197;
		public static final int hour_dian = 0x7f080198;
		public static final int html_alone_shopping = 0x7f080199;
		public static final int html_alone_shopping_ = 0x7f08019a;
		public static final int html_combo = 0x7f08019b;
		public static final int html_day_before = 0x7f08019c;
		public static final int html_deviation_men = 0x7f08019d;
		public static final int html_deviation_men_time = 0x7f08019e;
		public static final int html_differ = 0x7f08019f;
		public static final int html_difference = 0x7f0801a0;
		public static final int html_goods_describe = 0x7f0801a1;
		public static final int html_group = 0x7f0801a2;
		public static final int html_hour_before = 0x7f0801a3;
		public static final int html_logist_service = 0x7f0801a4;
		public static final int html_logistics_status = 0x7f0801a5;
		public static final int html_man_group = 0x7f0801a6;
		public static final int html_man_onlookers = 0x7f0801a7;
		public static final int html_max_number = 0x7f0801a8;
		public static final int html_maximum_lable = 0x7f0801a9;
		public static final int html_meet = 0x7f0801aa;
		public static final int html_men_part = 0x7f0801ab;
		public static final int html_minute_before = 0x7f0801ac;
		public static final int html_month_before = 0x7f0801ad;
		public static final int html_nuber = 0x7f0801ae;
		public static final int html_onlookers = 0x7f0801af;
		public static final int html_open_store = 0x7f0805b6;
		public static final int html_order_number = 0x7f0801b0;
		public static final int html_order_time = 0x7f0801b1;
		public static final int html_part = 0x7f0801b2;
		public static final int html_part_zhang = 0x7f0801b3;
		public static final int html_pay_money = 0x7f0801b4;
		public static final int html_refund_account = 0x7f0801b5;
		public static final int html_residue_ = 0x7f0801b6;
		public static final int html_sale = 0x7f0801b7;
		public static final int html_second_before = 0x7f0801b8;
		public static final int html_shopping_time = 0x7f0801b9;
		public static final int html_sold = 0x7f0801ba;
		public static final int html_sold_jian = 0x7f0801bb;
		public static final int html_sotck_part = 0x7f0801bc;
		public static final int html_sotck_part_ = 0x7f0801bd;
		public static final int html_spare = 0x7f0801be;
		public static final int html_store_detail = 0x7f0801bf;
		public static final int html_store_fen = 0x7f0801c0;
		public static final int html_store_service = 0x7f0801c1;
		public static final int html_total_part = 0x7f0801c2;
		public static final int html_total_sale_part = 0x7f0801c3;
		public static final int html_use_deduction = 0x7f0801c4;
		public static final int html_use_deduction_promotion = 0x7f0801c5;
		public static final int html_use_time = 0x7f0801c6;
		public static final int html_voucher = 0x7f0801c7;
		public static final int html_voucher_price = 0x7f0801c8;
		public static final int html_year_before = 0x7f0801c9;
		public static final int i_know = 0x7f0801ca;
		public static final int icon_update_success = 0x7f0801cb;
		public static final int id_card_error = 0x7f0801cc;
		public static final int id_code = 0x7f0801cd;
		public static final int idcard_error_check = 0x7f0801ce;
		public static final int idcard_positive_img = 0x7f0801cf;
		public static final int identity_info = 0x7f0801d0;
		public static final int img_load_fail = 0x7f0801d1;
		public static final int img_path_error = 0x7f0801d2;
		public static final int improveProgram = 0x7f0801d3;
		public static final int in_progress = 0x7f0801d4;
		public static final int in_the_car = 0x7f0801d5;
		public static final int in_the_train = 0x7f0801d6;
		public static final int income = 0x7f0801d7;
		public static final int income_msg = 0x7f0801d8;
		public static final int info_load_error = 0x7f0801d9;
		public static final int inputCarCertificate = 0x7f0801da;
		public static final int inputCarOwnerName = 0x7f0801db;
		public static final int inputCertificate = 0x7f0801dc;
		public static final int input_car_person = 0x7f0801dd;
		public static final int input_carnum_prefix = 0x7f0801de;
		public static final int input_carnum_suffix_length = 0x7f0801df;
		public static final int input_company_name = 0x7f0801e0;
		public static final int input_content_plaese = 0x7f0801e1;
		public static final int input_feedback = 0x7f0801e2;
		public static final int input_feedback_msg = 0x7f0801e3;
		public static final int input_money = 0x7f0801e4;
		public static final int input_nick = 0x7f0801e5;
		public static final int input_nick_hint = 0x7f0801e6;
		public static final int input_pay_newpwd = 0x7f0801e7;
		public static final int input_phone = 0x7f0801e8;
		public static final int input_phone_code = 0x7f0801e9;
		public static final int input_pwd_different = 0x7f0801ea;
		public static final int input_pwd_sixlength = 0x7f0801eb;
		public static final int input_taxi_company_name = 0x7f0801ec;
		public static final int input_true_phone = 0x7f0801ed;
		public static final int input_true_pwd_hint = 0x7f0801ee;
		public static final int install = 0x7f0801ef;
		public static final int install_success = 0x7f0801f0;
		public static final int install_wx_pay = 0x7f0801f1;
		public static final int integral_pay_success = 0x7f0801f2;
		public static final int invitation_group = 0x7f0801f3;
		public static final int inviteTip = 0x7f0801f4;
		public static final int invite_friends = 0x7f0801f5;
		public static final int invite_friends_list = 0x7f0801f6;
		public static final int invite_success = 0x7f0801f7;
		public static final int is_cancle_order = 0x7f0801f8;
		public static final int is_cancle_order_wait = 0x7f0801f9;
		public static final int is_del_order = 0x7f0801fa;
		public static final int is_download_city = 0x7f0801fb;
		public static final int is_init_city_data = 0x7f0801fc;
		public static final int is_plan_route = 0x7f0801fd;
		public static final int is_refresh = 0x7f0801fe;
		public static final int is_submit_info = 0x7f0801ff;
		public static final int is_toggle_currment_city = 0x7f080200;
		public static final int is_train = 0x7f080201;
		public static final int is_upload_img = 0x7f080202;
		public static final int is_you_exit_app = 0x7f080203;
		public static final int jifen_shuoming = 0x7f080204;
		public static final int job_info = 0x7f080205;
		public static final int just = 0x7f080206;
		public static final int just_look = 0x7f080207;
		public static final int keep_acount_safe = 0x7f080208;
		public static final int keep_good_msg = 0x7f080209;
		public static final int key_fight = 0x7f08020a;
		public static final int key_wrod = 0x7f08020b;
		public static final int lack_of_border = 0x7f08020c;
		public static final int last_update_time = 0x7f08020d;
		public static final int latest_version = 0x7f08020e;
		public static final int launched_a_location_sharing = 0x7f08020f;
		public static final int launched_location_sharing = 0x7f080210;
		public static final int listen_list = 0x7f080211;
		public static final int listview_header_hint_normal = 0x7f080212;
		public static final int listview_header_hint_release = 0x7f080213;
		public static final int listview_header_last_time = 0x7f080214;
		public static final int listview_loading = 0x7f080215;
		public static final int listview_loading_more = 0x7f080216;
		public static final int listview_loose_loading_more = 0x7f080217;
		public static final int load_data_fail = 0x7f080218;
		public static final int load_fail = 0x7f080219;
		public static final int load_succeed = 0x7f08021a;
		/** loading... */
		public static final int loading = 0x7f080017;
		public static final int loading_ = 0x7f08021b;
		public static final int loading_committing = 0x7f08021c;
		public static final int loading_done = 0x7f08021d;
		public static final int loading_please_wait = 0x7f08021e;
		public static final int location = 0x7f08021f;
		public static final int location_sharing_ended = 0x7f080220;
		public static final int location_sharing_exit_promt = 0x7f080221;
		public static final int lock_image_text_detail = 0x7f080222;
		public static final int login_fail = 0x7f080223;
		public static final int logistics_company = 0x7f080224;
		public static final int logistics_number = 0x7f080225;
		public static final int logoff_tip = 0x7f080226;
		public static final int look_all = 0x7f080227;
		public static final int look_detail = 0x7f080228;
		public static final int look_order = 0x7f080229;
		public static final int low_fees = 0x7f08022a;
		public static final int make_choice = 0x7f08022b;
		public static final int map = 0x7f08022c;
		public static final int master = 0x7f08022d;
		public static final int max_price = 0x7f08022e;
		public static final int max_select_brand = 0x7f08022f;
		public static final int max_select_img_size = 0x7f080230;
		public static final int max_upload_imgs = 0x7f080231;
		public static final int me = 0x7f080232;
		public static final int me_dapan = 0x7f080233;
		public static final int me_driver = 0x7f080234;
		public static final int me_jifen = 0x7f080235;
		public static final int me_not_login = 0x7f080236;
		public static final int me_purse = 0x7f080237;
		public static final int me_setting = 0x7f080238;
		public static final int me_share = 0x7f080239;
		public static final int me_title = 0x7f08023a;
		public static final int me_trip_order = 0x7f08023b;
		public static final int meal_detal_title = 0x7f08023c;
		public static final int miao = 0x7f08023d;
		public static final int minimum_charge = 0x7f08023e;
		public static final int minute = 0x7f08023f;
		public static final int minute_ago = 0x7f080240;
		public static final int modifyPhone = 0x7f080241;
		public static final int modifyPhoneTip1 = 0x7f080242;
		public static final int modifyPhoneTip2 = 0x7f080243;
		public static final int money_detail = 0x7f080244;
		public static final int month = 0x7f080245;
		public static final int monthBill = 0x7f080246;
		public static final int moreOrder = 0x7f080247;
		public static final int more_car_again = 0x7f080248;
		public static final int more_down = 0x7f080249;
		public static final int msg = 0x7f08024a;
		public static final int msg_center = 0x7f08024b;
		public static final int municipality = 0x7f08024c;
		public static final int myCars = 0x7f08024d;
		public static final int myTrip = 0x7f08024e;
		public static final int my_bank = 0x7f08024f;
		public static final int my_order = 0x7f080250;
		public static final int my_siegelion_hard_repair = 0x7f080251;
		public static final int national_overview_diagram = 0x7f080252;
		public static final int navigation = 0x7f080253;
		public static final int navigation_turn_off = 0x7f080254;
		public static final int nearAverageEvaluate = 0x7f080255;
		public static final int nearMonthTrend = 0x7f080256;
		public static final int nearby = 0x7f080257;
		public static final int nearby_no_car = 0x7f080258;
		public static final int nearby_shop = 0x7f080259;
		public static final int needFiveStarOrderNum = 0x7f08025a;
		public static final int needMoreOrder = 0x7f08025b;
		public static final int net_about_car = 0x7f08025c;
		public static final int net_bad_reclick = 0x7f08025d;
		public static final int net_error = 0x7f08025e;
		public static final int net_msg = 0x7f0805b7;
		public static final int net_msg_tip = 0x7f08025f;
		public static final int new_goods = 0x7f080260;
		public static final int news = 0x7f080261;
		public static final int next = 0x7f080262;
		public static final int nextDay = 0x7f080263;
		public static final int nextStar = 0x7f080264;
		public static final int next_day = 0x7f080265;
		public static final int next_thaw_ordernum = 0x7f080266;
		public static final int nice = 0x7f080267;
		public static final int nick_text = 0x7f080268;
		public static final int night_fee = 0x7f080269;
		public static final int no = 0x7f08026a;
		public static final int noCar = 0x7f08026b;
		public static final int no_cancle = 0x7f08026c;
		public static final int no_cancle_btn = 0x7f08026d;
		public static final int no_carsh = 0x7f08026e;
		public static final int no_complete = 0x7f08026f;
		public static final int no_data = 0x7f080270;
		public static final int no_data_msg = 0x7f080271;
		public static final int no_face = 0x7f080272;
		public static final int no_finish_order = 0x7f080273;
		public static final int no_more_data = 0x7f080274;
		public static final int no_order = 0x7f080275;
		public static final int no_result = 0x7f080276;
		public static final int no_thaw_credit = 0x7f080277;
		public static final int nomore_loading = 0x7f080278;
		public static final int not_pay_order = 0x7f080279;
		public static final int not_set_pay_pwd = 0x7f08027a;
		public static final int not_use_coupon = 0x7f08027b;
		public static final int notice = 0x7f08027c;
		public static final int notice_me_start_local = 0x7f08027d;
		public static final int notice_trip_start = 0x7f08027e;
		public static final int now = 0x7f08027f;
		public static final int null_environment = 0x7f080280;
		public static final int null_greens = 0x7f080281;
		public static final int null_no_logistics = 0x7f080282;
		public static final int offline_download = 0x7f080283;
		public static final int ok = 0x7f080284;
		public static final int on_the_road = 0x7f080285;
		public static final int open_gps = 0x7f080286;
		public static final int order_all = 0x7f080287;
		public static final int order_back = 0x7f080288;
		public static final int order_cancled = 0x7f080289;
		public static final int order_conpou = 0x7f08028a;
		public static final int order_has_rob = 0x7f08028b;
		public static final int order_info = 0x7f08028c;
		public static final int order_info_error = 0x7f08028d;
		public static final int order_info_error_msg = 0x7f08028e;
		public static final int order_is_not_return = 0x7f08028f;
		public static final int order_notcomment = 0x7f080290;
		public static final int order_notgroup = 0x7f080291;
		public static final int order_notpay = 0x7f080292;
		public static final int order_notreceive = 0x7f080293;
		public static final int order_notship = 0x7f080294;
		public static final int order_num_error = 0x7f080295;
		public static final int order_passenger_cancle = 0x7f080296;
		public static final int origin = 0x7f080297;
		public static final int origin_size = 0x7f080298;
		public static final int other_cause = 0x7f080299;
		public static final int other_info = 0x7f08029a;
		public static final int other_suggest = 0x7f08029b;
		public static final int out_of_focus = 0x7f08029c;
		public static final int outcome = 0x7f08029d;
		public static final int outlay_msg = 0x7f08029e;
		public static final int over_available = 0x7f08029f;
		public static final int over_discount = 0x7f0802a0;
		public static final int pack_up = 0x7f0802a1;
		public static final int package_ready = 0x7f0802a2;
		public static final int parking_fee = 0x7f0802a3;
		public static final int passenger_cancle_no_responsibility = 0x7f0802a4;
		public static final int passenger_cancle_rule = 0x7f0802a5;
		public static final int passenger_cancle_rules = 0x7f0802a6;
		public static final int passenger_chat = 0x7f0802a7;
		public static final int passenger_class = 0x7f0802a8;
		public static final int passenger_evaluate_success = 0x7f0802a9;
		public static final int passenger_fasten_seat = 0x7f0802aa;
		public static final int passenger_wait = 0x7f0802ab;
		public static final int pause = 0x7f0802ac;
		public static final int pay_fail = 0x7f0802ad;
		public static final int pay_health = 0x7f0802ae;
		public static final int pay_methad_jf = 0x7f0802af;
		public static final int pay_methad_wx = 0x7f0802b0;
		public static final int pay_methad_ye = 0x7f0802b1;
		public static final int pay_methad_yl = 0x7f0802b2;
		public static final int pay_methad_zfb = 0x7f0802b3;
		public static final int pay_money = 0x7f0802b4;
		public static final int pay_pwd_error = 0x7f0802b5;
		public static final int pay_pwd_set_msg = 0x7f0802b6;
		public static final int pay_pwd_validate_fail = 0x7f0802b7;
		public static final int pay_pwd_validate_success = 0x7f0802b8;
		public static final int pay_status_msg = 0x7f0802b9;
		public static final int pay_success = 0x7f0802ba;
		public static final int pay_time_msg = 0x7f0802bb;
		public static final int pay_type_msg = 0x7f0802bc;
		public static final int pay_update = 0x7f0802bd;
		public static final int payable = 0x7f0802be;
		public static final int payment = 0x7f0802bf;
		public static final int payment_credit = 0x7f0802c0;
		public static final int payment_money = 0x7f0802c1;
		/** 请保持默认关闭的权限关闭状态 */
		public static final int permission_no_select_img = 0x7f0802c2;
		public static final int permission_no_take_photo = 0x7f0802c3;
		public static final int person_file = 0x7f0802c4;
		public static final int person_is_sharing_loaction = 0x7f0802c5;
		public static final int person_use_card = 0x7f0802c6;
		public static final int personal_info = 0x7f0802c7;
		public static final int persons_are_sharing_loaction = 0x7f0802c8;
		public static final int phone_code_msg = 0x7f0802c9;
		public static final int phone_defferent_and_old = 0x7f0802ca;
		public static final int phone_not_empty = 0x7f0802cb;
		public static final int photo_crop = 0x7f0802cc;
		public static final int photos = 0x7f0802cd;
		public static final int pick_up_passengers = 0x7f0802ce;
		public static final int piece = 0x7f0802cf;
		public static final int plateNumber = 0x7f0802d0;
		public static final int platform_award = 0x7f0802d1;
		public static final int platform_rule = 0x7f0802d2;
		public static final int please_bind_card_first = 0x7f0802d3;
		public static final int please_certificate_num = 0x7f0802d4;
		public static final int please_certificate_photo = 0x7f0802d5;
		public static final int please_chooise_evaluate_info = 0x7f0802d6;
		public static final int please_chooise_evaluate_score = 0x7f0802d7;
		public static final int please_company_name = 0x7f0802d8;
		public static final int please_departure_time = 0x7f0802d9;
		public static final int please_driver_name = 0x7f0802da;
		public static final int please_evaluate = 0x7f0802db;
		public static final int please_go_set_paypwd = 0x7f0802dc;
		public static final int please_gps_wait = 0x7f0802dd;
		public static final int please_input_all_info = 0x7f0802de;
		public static final int please_input_bank_location = 0x7f0802df;
		public static final int please_input_bank_location_hint = 0x7f0802e0;
		public static final int please_input_car_num = 0x7f0802e1;
		public static final int please_input_card = 0x7f0802e2;
		public static final int please_input_card_num = 0x7f0802e3;
		public static final int please_input_carnum = 0x7f0802e4;
		public static final int please_input_name = 0x7f0802e5;
		public static final int please_input_nick = 0x7f0802e6;
		public static final int please_input_nick_length = 0x7f0802e7;
		public static final int please_input_pwd = 0x7f0802e8;
		public static final int please_input_pwd_length = 0x7f0802e9;
		public static final int please_input_pwd_true = 0x7f0802ea;
		public static final int please_input_pwd_true_length = 0x7f0802eb;
		public static final int please_input_real_name = 0x7f0802ec;
		public static final int please_input_refend_reason = 0x7f0802ed;
		public static final int please_input_search_content = 0x7f0802ee;
		public static final int please_input_true_card = 0x7f0802ef;
		public static final int please_insatal_qq = 0x7f0802f0;
		public static final int please_insatal_wx = 0x7f0802f1;
		public static final int please_lensence_driver_time = 0x7f0802f2;
		public static final int please_login = 0x7f0802f3;
		public static final int please_open_net = 0x7f0802f4;
		public static final int please_positive_driver_img = 0x7f0802f5;
		public static final int please_real_info = 0x7f0802f6;
		public static final int please_real_name_first = 0x7f0802f7;
		public static final int please_receive_time = 0x7f0802f8;
		public static final int please_select_address = 0x7f0802f9;
		public static final int please_select_appointment_time = 0x7f0802fa;
		public static final int please_select_area = 0x7f0802fb;
		public static final int please_select_city = 0x7f0802fc;
		public static final int please_select_conpou = 0x7f0802fd;
		public static final int please_select_delete_product = 0x7f0802fe;
		public static final int please_select_point_location = 0x7f0802ff;
		public static final int please_select_settled_product = 0x7f080300;
		public static final int please_select_star = 0x7f080301;
		public static final int please_set_default_address = 0x7f080302;
		public static final int please_set_paypwd_first = 0x7f080303;
		public static final int please_sure_phone = 0x7f080304;
		public static final int please_taxi_company = 0x7f080305;
		public static final int please_upload = 0x7f080306;
		public static final int please_upload_need_photo = 0x7f080307;
		public static final int please_upload_positive_img = 0x7f080308;
		public static final int please_wait = 0x7f080309;
		public static final int please_wait_true_phone = 0x7f08030a;
		public static final int pointOrder = 0x7f08030b;
		public static final int polite = 0x7f08030c;
		public static final int poor_service = 0x7f08030d;
		public static final int positive_negative_card = 0x7f08030e;
		public static final int positive_negative_img = 0x7f08030f;
		public static final int preDay = 0x7f080310;
		public static final int preferential_info = 0x7f080311;
		public static final int preferential_rule = 0x7f080312;
		public static final int pregesss_toast = 0x7f080313;
		public static final int premium_charges = 0x7f080314;
		public static final int preview_count = 0x7f080315;
		public static final int preview_image_count = 0x7f080316;
		public static final int price = 0x7f080317;
		public static final int price_range = 0x7f080318;
		public static final int prices = 0x7f080319;
		public static final int privilege = 0x7f08031a;
		public static final int problem_msg = 0x7f08031b;
		public static final int produce_all_jifen = 0x7f08031c;
		public static final int produce_jifen = 0x7f08031d;
		public static final int produce_rate = 0x7f08031e;
		public static final int product_detail_msg = 0x7f08031f;
		public static final int prompt = 0x7f080320;
		public static final int pull_to_refresh = 0x7f080321;
		public static final int pullup_product_detail = 0x7f080322;
		public static final int pullup_to_load = 0x7f080323;
		public static final int purchase_num = 0x7f080324;
		public static final int pwd_different = 0x7f080325;
		public static final int pwd_hint = 0x7f080326;
		public static final int pwd_msg = 0x7f080327;
		public static final int pwd_text = 0x7f080328;
		public static final int quantity = 0x7f080329;
		public static final int queue = 0x7f08032a;
		public static final int quickCar = 0x7f08032b;
		public static final int quick_passenger_point = 0x7f08032c;
		public static final int rapid_booking = 0x7f08032d;
		public static final int rc_ac_file_download_btn = 0x7f08032e;
		public static final int rc_ac_file_download_open_file_btn = 0x7f08032f;
		public static final int rc_ac_file_download_preview = 0x7f080330;
		public static final int rc_ac_file_download_progress_tv = 0x7f080331;
		public static final int rc_ac_file_download_request_permission = 0x7f080332;
		public static final int rc_ac_file_download_request_permission_cancel = 0x7f080333;
		public static final int rc_ac_file_download_request_permission_sure = 0x7f080334;
		public static final int rc_ac_file_manager_SD_card = 0x7f080335;
		public static final int rc_ac_file_manager_SD_card_one = 0x7f080336;
		public static final int rc_ac_file_manager_SD_card_two = 0x7f080337;
		public static final int rc_ac_file_manager_category_audio = 0x7f080338;
		public static final int rc_ac_file_manager_category_file = 0x7f080339;
		public static final int rc_ac_file_manager_category_picture = 0x7f08033a;
		public static final int rc_ac_file_manager_category_title = 0x7f08033b;
		public static final int rc_ac_file_manager_category_video = 0x7f08033c;
		public static final int rc_ac_file_manager_dir_title = 0x7f08033d;
		public static final int rc_ac_file_manager_mobile_memory = 0x7f08033e;
		public static final int rc_ac_file_preview_begin_download = 0x7f08033f;
		public static final int rc_ac_file_preview_can_not_open_file = 0x7f080340;
		public static final int rc_ac_file_preview_deleted = 0x7f080341;
		public static final int rc_ac_file_preview_download_cancel = 0x7f080342;
		public static final int rc_ac_file_preview_download_error = 0x7f080343;
		public static final int rc_ac_file_preview_downloaded = 0x7f080344;
		public static final int rc_ac_file_send_preview = 0x7f080345;
		public static final int rc_action_bar_back = 0x7f080346;
		public static final int rc_action_bar_ok = 0x7f080347;
		/** 包含的文件大小 */
		public static final int rc_ad_file_size = 0x7f080348;
		/** 包含的文件数量 */
		public static final int rc_ad_folder_files_number = 0x7f080349;
		public static final int rc_ad_folder_no_files = 0x7f08034a;
		public static final int rc_ad_send_file_no_select_file = 0x7f08034b;
		/** 已选择文件大小 */
		public static final int rc_ad_send_file_select_file = 0x7f08034c;
		public static final int rc_afternoon_format = 0x7f08034d;
		public static final int rc_android_permission_ACCESS_COARSE_LOCATION = 0x7f08034e;
		public static final int rc_android_permission_ACCESS_FINE_LOCATION = 0x7f08034f;
		public static final int rc_android_permission_CAMERA = 0x7f080350;
		public static final int rc_android_permission_READ_EXTERNAL_STORAGE = 0x7f080351;
		public static final int rc_android_permission_RECORD_AUDIO = 0x7f080352;
		public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE = 0x7f080353;
		public static final int rc_audio_input = 0x7f080354;
		public static final int rc_audio_input_hover = 0x7f080355;
		public static final int rc_blacklist_prompt = 0x7f080356;
		public static final int rc_called_accept = 0x7f080357;
		public static final int rc_called_is_calling = 0x7f080358;
		public static final int rc_called_not_accept = 0x7f080359;
		public static final int rc_called_on_hook = 0x7f08035a;
		public static final int rc_cancel = 0x7f08035b;
		public static final int rc_choose_members = 0x7f08035c;
		public static final int rc_confirm = 0x7f08035d;
		public static final int rc_conversation_List_operation_failure = 0x7f08035e;
		public static final int rc_conversation_list_app_public_service = 0x7f08035f;
		public static final int rc_conversation_list_default_discussion_name = 0x7f080360;
		public static final int rc_conversation_list_dialog_cancel_top = 0x7f080361;
		public static final int rc_conversation_list_dialog_remove = 0x7f080362;
		public static final int rc_conversation_list_dialog_set_top = 0x7f080363;
		public static final int rc_conversation_list_empty_prompt = 0x7f080364;
		public static final int rc_conversation_list_my_chatroom = 0x7f080365;
		public static final int rc_conversation_list_my_customer_service = 0x7f080366;
		public static final int rc_conversation_list_my_discussion = 0x7f080367;
		public static final int rc_conversation_list_my_group = 0x7f080368;
		public static final int rc_conversation_list_my_private_conversation = 0x7f080369;
		public static final int rc_conversation_list_not_connected = 0x7f08036a;
		public static final int rc_conversation_list_popup_cancel_top = 0x7f08036b;
		public static final int rc_conversation_list_popup_set_top = 0x7f08036c;
		public static final int rc_conversation_list_public_service = 0x7f08036d;
		public static final int rc_conversation_list_system_conversation = 0x7f08036e;
		public static final int rc_cs_cancel = 0x7f08036f;
		public static final int rc_cs_evaluate_human = 0x7f080370;
		public static final int rc_cs_evaluate_robot = 0x7f080371;
		public static final int rc_cs_select_group = 0x7f080372;
		public static final int rc_cs_submit = 0x7f080373;
		public static final int rc_day_format = 0x7f080374;
		public static final int rc_daybreak_format = 0x7f080375;
		public static final int rc_dialog_button_clear = 0x7f080376;
		public static final int rc_dialog_cancel = 0x7f080377;
		public static final int rc_dialog_item_message_copy = 0x7f080378;
		public static final int rc_dialog_item_message_delete = 0x7f080379;
		public static final int rc_dialog_item_message_recall = 0x7f08037a;
		public static final int rc_dialog_ok = 0x7f08037b;
		public static final int rc_discussion_nt_msg_for_add = 0x7f08037c;
		public static final int rc_discussion_nt_msg_for_added = 0x7f08037d;
		public static final int rc_discussion_nt_msg_for_exit = 0x7f08037e;
		public static final int rc_discussion_nt_msg_for_is_open_invite_close = 0x7f08037f;
		public static final int rc_discussion_nt_msg_for_is_open_invite_open = 0x7f080380;
		public static final int rc_discussion_nt_msg_for_removed = 0x7f080381;
		public static final int rc_discussion_nt_msg_for_rename = 0x7f080382;
		public static final int rc_discussion_nt_msg_for_who_removed = 0x7f080383;
		public static final int rc_discussion_nt_msg_for_you = 0x7f080384;
		public static final int rc_exit_calling = 0x7f080385;
		public static final int rc_ext_cancel = 0x7f080386;
		public static final int rc_ext_exit_confirm = 0x7f080387;
		public static final int rc_ext_exit_location_sharing = 0x7f080388;
		public static final int rc_ext_location_permission_failed = 0x7f080389;
		public static final int rc_ext_send = 0x7f08038a;
		public static final int rc_ext_warning = 0x7f08038b;
		public static final int rc_file_not_exist = 0x7f08038c;
		public static final int rc_forbidden_in_chatroom = 0x7f08038d;
		public static final int rc_fr_file_category_title_audio = 0x7f08038e;
		public static final int rc_fr_file_category_title_other = 0x7f08038f;
		public static final int rc_fr_file_category_title_ram = 0x7f080390;
		public static final int rc_fr_file_category_title_sd = 0x7f080391;
		public static final int rc_fr_file_category_title_text = 0x7f080392;
		public static final int rc_fr_file_category_title_video = 0x7f080393;
		public static final int rc_fr_file_list_most_selected_files = 0x7f080394;
		public static final int rc_fr_loading_file_message = 0x7f080395;
		public static final int rc_fr_no_file_message = 0x7f080396;
		public static final int rc_fr_storage_folder_list_no_files = 0x7f080397;
		public static final int rc_fr_storage_folder_list_search = 0x7f080398;
		public static final int rc_friday_format = 0x7f080399;
		public static final int rc_info_forbidden_to_talk = 0x7f08039a;
		public static final int rc_info_not_in_chatroom = 0x7f08039b;
		public static final int rc_info_not_in_discussion = 0x7f08039c;
		public static final int rc_info_not_in_group = 0x7f08039d;
		public static final int rc_init_failed = 0x7f08039e;
		/** 按住 说话 */
		public static final int rc_input_send = 0x7f08039f;
		public static final int rc_input_voice = 0x7f0803a0;
		public static final int rc_item_change_group_name = 0x7f0803a1;
		public static final int rc_item_create_group = 0x7f0803a2;
		public static final int rc_item_created_group = 0x7f0803a3;
		public static final int rc_item_dismiss_groups = 0x7f0803a4;
		public static final int rc_item_divided_string = 0x7f0803a5;
		public static final int rc_item_group_notification_summary = 0x7f0803a6;
		public static final int rc_item_invitation = 0x7f0803a7;
		public static final int rc_item_join_group = 0x7f0803a8;
		public static final int rc_item_quit_groups = 0x7f0803a9;
		public static final int rc_item_remove_group_after_str = 0x7f0803aa;
		public static final int rc_item_remove_group_before_str = 0x7f0803ab;
		public static final int rc_item_remove_group_member = 0x7f0803ac;
		public static final int rc_item_remove_self = 0x7f0803ad;
		public static final int rc_item_to_join_group = 0x7f0803ae;
		public static final int rc_item_you = 0x7f0803af;
		public static final int rc_join_chatroom_failure = 0x7f0803b0;
		public static final int rc_kicked_from_chatroom = 0x7f0803b1;
		public static final int rc_location_fail = 0x7f0803b2;
		public static final int rc_location_fetching = 0x7f0803b3;
		public static final int rc_location_sharing_ended = 0x7f0803b4;
		public static final int rc_message_content_draft = 0x7f0803b5;
		/** 发送了一条文件 */
		public static final int rc_message_content_file = 0x7f0803b6;
		/** 发来了一张图片 */
		public static final int rc_message_content_image = 0x7f0803b7;
		public static final int rc_message_content_location = 0x7f0803b8;
		/** 提到了你 */
		public static final int rc_message_content_mentioned = 0x7f0803b9;
		/** 发来了一条图片消息 */
		public static final int rc_message_content_rich_text = 0x7f0803ba;
		/** 发送了一条语音消息 */
		public static final int rc_message_content_voice = 0x7f0803bb;
		/** 未知消息 */
		public static final int rc_message_unknown = 0x7f0803bc;
		/** 的 未读消息 */
		public static final int rc_message_unread_count = 0x7f0803bd;
		public static final int rc_monday_format = 0x7f0803be;
		public static final int rc_month_format = 0x7f0803bf;
		public static final int rc_morning_format = 0x7f0803c0;
		public static final int rc_name = 0x7f0803c1;
		public static final int rc_network_error = 0x7f0803c2;
		public static final int rc_network_exception = 0x7f0803c3;
		public static final int rc_network_is_busy = 0x7f0803c4;
		public static final int rc_new_messages = 0x7f0803c5;
		public static final int rc_night_format = 0x7f0803c6;
		public static final int rc_noon_format = 0x7f0803c7;
		public static final int rc_notice_connecting = 0x7f0803c8;
		public static final int rc_notice_create_discussion = 0x7f0803c9;
		public static final int rc_notice_create_discussion_fail = 0x7f0803ca;
		public static final int rc_notice_data_is_loading = 0x7f0803cb;
		public static final int rc_notice_disconnect = 0x7f0803cc;
		public static final int rc_notice_download_fail = 0x7f0803cd;
		public static final int rc_notice_enter_chatroom = 0x7f0803ce;
		public static final int rc_notice_input_conversation_error = 0x7f0803cf;
		public static final int rc_notice_load_data_fail = 0x7f0803d0;
		public static final int rc_notice_network_unavailable = 0x7f0803d1;
		public static final int rc_notice_select_one_picture_at_last = 0x7f0803d2;
		public static final int rc_notice_tick = 0x7f0803d3;
		public static final int rc_notification_new_msg = 0x7f0803d4;
		public static final int rc_notification_new_plural_msg = 0x7f0803d5;
		public static final int rc_notification_ticker_text = 0x7f0803d6;
		public static final int rc_other_is_sharing_location = 0x7f0803d7;
		public static final int rc_others_are_sharing_location = 0x7f0803d8;
		public static final int rc_permission_camera = 0x7f0803d9;
		public static final int rc_permission_grant_needed = 0x7f0803da;
		public static final int rc_permission_microphone = 0x7f0803db;
		public static final int rc_permission_microphone_and_camera = 0x7f0803dc;
		public static final int rc_picprev_origin = 0x7f0803dd;
		public static final int rc_picprev_origin_size = 0x7f0803de;
		public static final int rc_picprev_select = 0x7f0803df;
		public static final int rc_picsel_catalog_allpic = 0x7f0803e0;
		public static final int rc_picsel_catalog_number = 0x7f0803e1;
		public static final int rc_picsel_pictype = 0x7f0803e2;
		public static final int rc_picsel_selected_max = 0x7f0803e3;
		public static final int rc_picsel_take_picture = 0x7f0803e4;
		public static final int rc_picsel_toolbar = 0x7f0803e5;
		public static final int rc_picsel_toolbar_preview = 0x7f0803e6;
		public static final int rc_picsel_toolbar_preview_num = 0x7f0803e7;
		public static final int rc_picsel_toolbar_send = 0x7f0803e8;
		public static final int rc_picsel_toolbar_send_num = 0x7f0803e9;
		public static final int rc_plugin_image = 0x7f0803ea;
		public static final int rc_plugin_location = 0x7f0803eb;
		public static final int rc_plugin_location_message = 0x7f0803ec;
		public static final int rc_plugin_location_sharing = 0x7f0803ed;
		public static final int rc_plugins_camera = 0x7f0803ee;
		public static final int rc_plugins_files = 0x7f0803ef;
		public static final int rc_plugins_location = 0x7f0803f0;
		public static final int rc_plugins_voip = 0x7f0803f1;
		public static final int rc_pub_service_info_account = 0x7f0803f2;
		public static final int rc_pub_service_info_description = 0x7f0803f3;
		public static final int rc_pub_service_info_enter = 0x7f0803f4;
		public static final int rc_pub_service_info_follow = 0x7f0803f5;
		public static final int rc_pub_service_info_unfollow = 0x7f0803f6;
		public static final int rc_quit_custom_service = 0x7f0803f7;
		public static final int rc_read_all = 0x7f0803f8;
		public static final int rc_read_receipt_status = 0x7f0803f9;
		public static final int rc_real_time_exit_notification = 0x7f0803fa;
		public static final int rc_real_time_join_notification = 0x7f0803fb;
		public static final int rc_real_time_location_sharing = 0x7f0803fc;
		public static final int rc_real_time_location_summary = 0x7f0803fd;
		public static final int rc_recall_failed = 0x7f0803fe;
		public static final int rc_recalled_a_message = 0x7f0803ff;
		public static final int rc_rejected_by_blacklist_prompt = 0x7f080400;
		public static final int rc_saturday_format = 0x7f080401;
		public static final int rc_save_picture = 0x7f080402;
		public static final int rc_save_picture_at = 0x7f080403;
		public static final int rc_search = 0x7f080404;
		/** 共%1$数字张. */
		public static final int rc_send_format = 0x7f080405;
		public static final int rc_setting_clear_msg_fail = 0x7f080406;
		/** 清除聊天记录 */
		public static final int rc_setting_clear_msg_name = 0x7f080407;
		/** 您确定要清空聊天记录吗？tv_delete */
		public static final int rc_setting_clear_msg_prompt = 0x7f080408;
		public static final int rc_setting_clear_msg_success = 0x7f080409;
		public static final int rc_setting_conversation_notify = 0x7f08040a;
		public static final int rc_setting_conversation_notify_fail = 0x7f08040b;
		public static final int rc_setting_get_conversation_notify_fail = 0x7f08040c;
		public static final int rc_setting_name = 0x7f08040d;
		public static final int rc_setting_set_top = 0x7f08040e;
		public static final int rc_setting_set_top_fail = 0x7f08040f;
		public static final int rc_src_file_not_found = 0x7f080410;
		public static final int rc_sunsay_format = 0x7f080411;
		public static final int rc_taxi_register = 0x7f080412;
		public static final int rc_thuresday_format = 0x7f080413;
		public static final int rc_tuesday_format = 0x7f080414;
		public static final int rc_user_recalled_message = 0x7f080415;
		public static final int rc_voice_cancel = 0x7f080416;
		public static final int rc_voice_failure = 0x7f080417;
		public static final int rc_voice_rec = 0x7f080418;
		public static final int rc_voice_short = 0x7f080419;
		public static final int rc_voip_cpu_error = 0x7f08041a;
		public static final int rc_waiting = 0x7f08041b;
		public static final int rc_wednesday_format = 0x7f08041c;
		public static final int rc_year_format = 0x7f08041d;
		public static final int rc_yes = 0x7f08041e;
		public static final int rc_yesterday_format = 0x7f08041f;
		public static final int rc_you_are_sharing_location = 0x7f080420;
		public static final int rc_you_recalled_a_message = 0x7f080421;
		public static final int re_enter = 0x7f080422;
		public static final int reach_agreement_place = 0x7f080423;
		public static final int reach_place = 0x7f080424;
		public static final int reached_destination = 0x7f080425;
		public static final int read_need_settled_contract = 0x7f080426;
		public static final int real_name = 0x7f080427;
		public static final int real_name_edge = 0x7f080428;
		public static final int real_name_msg = 0x7f080429;
		public static final int real_name_success = 0x7f08042a;
		public static final int real_name_tip = 0x7f08042b;
		public static final int real_time_location_sharing = 0x7f08042c;
		public static final int realtimeOrder = 0x7f08042d;
		public static final int realtimeOrderDealRate = 0x7f08042e;
		public static final int receive_conpou = 0x7f08042f;
		public static final int receive_not = 0x7f080430;
		public static final int receive_success = 0x7f080431;
		public static final int receive_sure = 0x7f080432;
		public static final int received_passenger_driving = 0x7f080433;
		public static final int received_passenger_fee = 0x7f080434;
		public static final int recep_code = 0x7f080435;
		public static final int recive_success = 0x7f080436;
		public static final int reciver_succeed = 0x7f080437;
		public static final int reenter_the_countdown = 0x7f080438;
		public static final int refresh_data_release = 0x7f080439;
		public static final int refresh_done = 0x7f08043a;
		public static final int refresh_fail = 0x7f08043b;
		public static final int refresh_succeed = 0x7f08043c;
		public static final int refreshing = 0x7f08043d;
		public static final int refund_amount = 0x7f08043e;
		public static final int refund_cause = 0x7f08043f;
		public static final int refund_rule = 0x7f080440;
		public static final int refund_rule_ = 0x7f080441;
		public static final int refuned_money = 0x7f080442;
		public static final int refuned_type = 0x7f080443;
		public static final int register_phone_num = 0x7f080444;
		public static final int regulations = 0x7f080445;
		public static final int reivcer_counps_center = 0x7f080446;
		public static final int release_to_load = 0x7f080447;
		public static final int release_to_refresh = 0x7f080448;
		public static final int reload = 0x7f080449;
		public static final int relogin = 0x7f08044a;
		public static final int remote_fee = 0x7f08044b;
		public static final int remove_fail = 0x7f08044c;
		public static final int remove_success = 0x7f08044d;
		public static final int repleace_bank_card = 0x7f08044e;
		public static final int reply_wait = 0x7f08044f;
		public static final int required = 0x7f080450;
		public static final int resend_code = 0x7f080451;
		public static final int reset = 0x7f080452;
		public static final int reset_group = 0x7f080453;
		public static final int return_amount = 0x7f080454;
		public static final int return_flow = 0x7f080455;
		public static final int return_tip = 0x7f080456;
		public static final int rmt_pay = 0x7f080457;
		public static final int role_driver = 0x7f080458;
		public static final int role_passenger = 0x7f080459;
		public static final int route_plan_fail = 0x7f08045a;
		public static final int rule1 = 0x7f08045b;
		public static final int rule2 = 0x7f08045c;
		public static final int rule3 = 0x7f08045d;
		public static final int ruleInformation = 0x7f08045e;
		public static final int safe = 0x7f08045f;
		public static final int sales = 0x7f080460;
		public static final int save = 0x7f080461;
		public static final int save_feedback_error = 0x7f080462;
		public static final int scan_barcodes_conpou = 0x7f080463;
		public static final int scan_text = 0x7f080464;
		public static final int scoreAnalysis = 0x7f080465;
		public static final int scorePromote = 0x7f080466;
		public static final int scoreTip = 0x7f080467;
		public static final int search = 0x7f080468;
		public static final int search_name_pinyin = 0x7f080469;
		public static final int search_vehicle_please_wait = 0x7f08046a;
		public static final int second_grap_order = 0x7f08046b;
		public static final int seconds = 0x7f08046c;
		public static final int selectCarColor = 0x7f08046d;
		public static final int selectCarStyle = 0x7f08046e;
		public static final int select_active = 0x7f08046f;
		public static final int select_all = 0x7f080470;
		public static final int select_brand = 0x7f080471;
		public static final int select_car_register_time = 0x7f080472;
		public static final int select_company = 0x7f080473;
		public static final int select_complete = 0x7f080474;
		public static final int select_evaluate_label = 0x7f080475;
		public static final int select_img = 0x7f080476;
		public static final int select_limit = 0x7f080477;
		public static final int select_pay_type = 0x7f080478;
		public static final int select_person_car_img = 0x7f080479;
		public static final int select_start_end_point_again = 0x7f08047a;
		public static final int select_vity = 0x7f08047b;
		public static final int send_location = 0x7f08047c;
		public static final int sent_success = 0x7f08047d;
		public static final int serial_number = 0x7f08047e;
		public static final int seriveScore = 0x7f08047f;
		public static final int server_clouds = 0x7f080480;
		public static final int server_lost = 0x7f080481;
		public static final int server_to_mars = 0x7f080482;
		public static final int servers_in_charge = 0x7f080483;
		public static final int service = 0x7f080484;
		public static final int service_away_get_code = 0x7f080485;
		public static final int service_bad = 0x7f080486;
		public static final int service_goods = 0x7f080487;
		public static final int serviser_nice = 0x7f080488;
		public static final int set_about = 0x7f080489;
		public static final int set_acount = 0x7f08048a;
		public static final int set_address = 0x7f08048b;
		public static final int set_address_title = 0x7f08048c;
		public static final int set_car_role = 0x7f08048d;
		public static final int set_default = 0x7f08048e;
		public static final int set_help_feedback = 0x7f08048f;
		public static final int set_line = 0x7f080490;
		public static final int set_meal = 0x7f080491;
		public static final int set_offline_map = 0x7f080492;
		public static final int set_pay = 0x7f080493;
		public static final int set_pay_oldpwd = 0x7f080494;
		public static final int set_pay_pwd = 0x7f080495;
		public static final int set_real_name_go = 0x7f080496;
		public static final int set_safe_exit = 0x7f080497;
		public static final int settle_account = 0x7f080498;
		public static final int settled_contract = 0x7f080499;
		public static final int share_next_step = 0x7f08049a;
		public static final int share_qq = 0x7f08049b;
		public static final int share_qq_zone = 0x7f08049c;
		public static final int share_qzone = 0x7f08049d;
		public static final int share_to = 0x7f08049e;
		public static final int share_two_step = 0x7f08049f;
		public static final int share_wb = 0x7f0804a0;
		public static final int share_wx = 0x7f0804a1;
		public static final int shipping = 0x7f0804a2;
		public static final int shop_coupon = 0x7f0804a3;
		public static final int shop_discount = 0x7f0804a4;
		public static final int shopping_cart = 0x7f0804a5;
		public static final int showbigimg_tip = 0x7f0804a6;
		public static final int shut_down = 0x7f0804a7;
		public static final int smart_sort = 0x7f0804a8;
		public static final int sms_code = 0x7f0804a9;
		public static final int sorry_no_data = 0x7f0804aa;
		public static final int specialCar = 0x7f0804ab;
		public static final int standard_shooting = 0x7f0804ac;
		public static final int star = 0x7f0804ad;
		public static final int star_grade = 0x7f0804ae;
		public static final int star_service_rule = 0x7f0804af;
		public static final int start = 0x7f0804b0;
		public static final int start_fasten_seat = 0x7f0804b1;
		public static final int start_navigation = 0x7f0804b2;
		public static final int start_point = 0x7f0804b3;
		public static final int start_point_title = 0x7f0804b4;
		public static final int start_receive_order = 0x7f0804b5;
		public static final int starting_price = 0x7f0804b6;
		public static final int statutory_common = 0x7f0804b7;
		public static final int store = 0x7f0804b8;
		public static final int store_activit = 0x7f0804b9;
		public static final int store_average = 0x7f0804ba;
		public static final int store_brand = 0x7f0804bb;
		public static final int store_detail_goods_price = 0x7f0804bc;
		public static final int store_detail_voucher = 0x7f0804bd;
		public static final int store_info = 0x7f0804be;
		public static final int store_name = 0x7f0804bf;
		public static final int store_preferential = 0x7f0804c0;
		public static final int store_quality = 0x7f0804c1;
		public static final int store_recommended = 0x7f0804c2;
		public static final int store_remark = 0x7f0804c3;
		public static final int store_sale = 0x7f0804c4;
		public static final int store_score = 0x7f0804c5;
		public static final int store_title = 0x7f0804c6;
		public static final int str_differ_ = 0x7f0804c7;
		public static final int str_information = 0x7f0804c8;
		public static final int str_input_key = 0x7f0804c9;
		public static final int str_now = 0x7f0804ca;
		public static final int str_please_select = 0x7f0804cb;
		public static final int str_reset_location = 0x7f0804cc;
		public static final int str_select_color_size = 0x7f0804cd;
		public static final int str_select_spec = 0x7f0804ce;
		public static final int str_shopping = 0x7f0804cf;
		public static final int str_store = 0x7f0804d0;
		public static final int str_store_reference = 0x7f0804d1;
		public static final int str_un_ingroup = 0x7f0804d2;
		public static final int str_use_rule = 0x7f0804d3;
		public static final int str_use_time = 0x7f0804d4;
		public static final int str_vicinity_store = 0x7f0804d5;
		public static final int str_yxq = 0x7f0804d6;
		public static final int strong_flash = 0x7f0804d7;
		public static final int submit = 0x7f0804d8;
		public static final int submit_fail_re = 0x7f0804d9;
		public static final int submit_order = 0x7f0804da;
		public static final int submit_register_info = 0x7f0804db;
		public static final int submit_success = 0x7f0804dc;
		public static final int suggest_walk = 0x7f0804dd;
		public static final int sum_of_money = 0x7f0804de;
		public static final int sunny = 0x7f0804df;
		public static final int surcharges = 0x7f0804e0;
		public static final int sure = 0x7f0804e1;
		public static final int sure_bind = 0x7f0804e2;
		public static final int sure_pay = 0x7f0804e3;
		public static final int sure_phone_num = 0x7f0804e4;
		public static final int sure_refuend = 0x7f0804e5;
		public static final int sure_submit_info = 0x7f0804e6;
		public static final int sure_upload = 0x7f0804e7;
		public static final int surplus = 0x7f0804e8;
		public static final int synoptic_map = 0x7f0804e9;
		public static final int tab_letter_sort = 0x7f0804ea;
		public static final int tab_recommend_brand = 0x7f0804eb;
		public static final int tail_number = 0x7f0804ec;
		public static final int take_car = 0x7f0804ed;
		public static final int take_photo = 0x7f0804ee;
		public static final int taxi = 0x7f0804ef;
		public static final int taxiRegister = 0x7f0804f0;
		public static final int taxi_company = 0x7f0804f1;
		public static final int taxi_next = 0x7f0804f2;
		public static final int taxi_payment = 0x7f0804f3;
		public static final int taxi_price_rules = 0x7f0804f4;
		public static final int taxi_register = 0x7f0804f5;
		public static final int taxi_register_bei = 0x7f0804f6;
		public static final int taxi_register_cha = 0x7f0804f7;
		public static final int taxi_register_four = 0x7f0804f8;
		public static final int taxi_register_msg = 0x7f0804f9;
		public static final int taxi_register_one = 0x7f0804fa;
		public static final int taxi_register_three = 0x7f0804fb;
		public static final int taxi_register_two = 0x7f0804fc;
		public static final int taxis = 0x7f0804fd;
		public static final int telephone = 0x7f0804fe;
		public static final int telephone_error = 0x7f0804ff;
		public static final int telephone_hint = 0x7f080500;
		public static final int temporary_price = 0x7f080501;
		public static final int text_car_person = 0x7f080502;
		public static final int thaw_jifen = 0x7f080503;
		public static final int thaw_rate = 0x7f080504;
		public static final int thawd = 0x7f080505;
		public static final int the_first_week = 0x7f080506;
		public static final int the_four_week = 0x7f080507;
		public static final int the_next_day = 0x7f080508;
		public static final int the_order = 0x7f080509;
		public static final int the_place = 0x7f08050a;
		public static final int the_three_week = 0x7f08050b;
		public static final int the_train = 0x7f08050c;
		public static final int the_two_week = 0x7f08050d;
		public static final int the_week = 0x7f08050e;
		public static final int thousand = 0x7f08050f;
		public static final int thousand_piece = 0x7f080510;
		public static final int three_minutes_cancle = 0x7f080511;
		public static final int time_minute = 0x7f080512;
		public static final int tit_all_comment = 0x7f080513;
		public static final int tit_apply_refund = 0x7f080514;
		public static final int tit_back_order_detail = 0x7f080515;
		public static final int tit_comment = 0x7f080516;
		public static final int tit_commit = 0x7f080517;
		public static final int tit_coupon = 0x7f080518;
		public static final int tit_czth = 0x7f080519;
		public static final int tit_digital_electric = 0x7f08051a;
		public static final int tit_food = 0x7f08051b;
		public static final int tit_goods_detail = 0x7f08051c;
		public static final int tit_group = 0x7f08051d;
		public static final int tit_image_text_detail = 0x7f08051e;
		public static final int tit_in_group = 0x7f08051f;
		public static final int tit_logistics = 0x7f080520;
		public static final int tit_meal_detail = 0x7f080521;
		public static final int tit_mine_data = 0x7f080522;
		public static final int tit_more_open_group = 0x7f080523;
		public static final int tit_order_comment = 0x7f080524;
		public static final int tit_order_detail = 0x7f080525;
		public static final int tit_pay_succeed = 0x7f080526;
		public static final int tit_pin_code = 0x7f080527;
		public static final int tit_preferential = 0x7f080528;
		public static final int tit_purchase = 0x7f080529;
		public static final int tit_select_language = 0x7f08052a;
		public static final int tit_store_cate = 0x7f08052b;
		public static final int tit_store_detail = 0x7f08052c;
		public static final int tit_use_preferential = 0x7f08052d;
		public static final int tit_use_preferetial = 0x7f08052e;
		public static final int tit_verification_confirm = 0x7f08052f;
		public static final int toBank = 0x7f080530;
		public static final int to_open = 0x7f080531;
		public static final int toast_add_cart_succeed = 0x7f080532;
		public static final int toast_be_start = 0x7f080533;
		public static final int toast_cancel_pay = 0x7f080534;
		public static final int toast_group_man_full_go_first_page = 0x7f080535;
		public static final int toast_group_no_code = 0x7f080536;
		public static final int toast_input_cause = 0x7f080537;
		public static final int toast_install_wx_please = 0x7f080538;
		public static final int toast_max_img = 0x7f080539;
		public static final int toast_no_more_data = 0x7f08053a;
		public static final int toast_no_with_mine_chat = 0x7f08053b;
		public static final int toast_open_group_fial_go_first_page = 0x7f08053c;
		public static final int toast_open_group_succeed_go_first_page = 0x7f08053d;
		public static final int toast_over_group = 0x7f08053e;
		public static final int toast_pay_fial = 0x7f08053f;
		public static final int toast_sekect_goods_cate = 0x7f080540;
		public static final int toast_select_cause = 0x7f080541;
		public static final int toast_select_service_lv = 0x7f080542;
		public static final int toast_this_failure = 0x7f080543;
		public static final int toast_this_goods_over = 0x7f080544;
		public static final int today = 0x7f080545;
		public static final int today_income = 0x7f080546;
		public static final int today_order = 0x7f080547;
		public static final int today_thaw = 0x7f080548;
		public static final int toggle = 0x7f080549;
		public static final int toggle_acount = 0x7f08054a;
		public static final int toll_charge = 0x7f08054b;
		public static final int toll_fee = 0x7f08054c;
		public static final int tomorrow = 0x7f08054d;
		public static final int totalDealRate = 0x7f08054e;
		public static final int total_asserts = 0x7f08054f;
		public static final int total_item_subtotal = 0x7f080550;
		public static final int total_item_total = 0x7f080551;
		public static final int total_price = 0x7f080552;
		public static final int tracks = 0x7f080553;
		public static final int trajectory_complete = 0x7f080554;
		public static final int trajectory_correction_loading = 0x7f080555;
		public static final int trajectory_fail = 0x7f080556;
		public static final int trajectory_start = 0x7f080557;
		public static final int transaction_desc = 0x7f080558;
		public static final int transaction_number = 0x7f080559;
		public static final int transfer_passenger = 0x7f08055a;
		public static final int transfer_price_rules = 0x7f08055b;
		public static final int transit_vehicles = 0x7f08055c;
		public static final int travel_account = 0x7f08055d;
		public static final int trip_detail = 0x7f08055e;
		public static final int trip_end = 0x7f08055f;
		public static final int trip_share = 0x7f080560;
		public static final int true_pwd_text = 0x7f080561;
		public static final int tv_add_cart = 0x7f080562;
		public static final int tv_alone_shopping = 0x7f080563;
		public static final int tv_alone_shopping_money = 0x7f080564;
		public static final int tv_both = 0x7f080565;
		public static final int tv_code_pin_confir = 0x7f080566;
		public static final int tv_collcetion = 0x7f080567;
		public static final int tv_fen = 0x7f080568;
		public static final int tv_logistics_serivce = 0x7f080569;
		public static final int tv_pay = 0x7f08056a;
		public static final int tv_phone = 0x7f08056b;
		public static final int tv_shopping = 0x7f08056c;
		public static final int tv_shopping_rob = 0x7f08056d;
		public static final int tv_store_environment = 0x7f08056e;
		public static final int tv_store_service = 0x7f08056f;
		public static final int tv_store_taste = 0x7f080570;
		public static final int tv_this_order_yet_pay = 0x7f080571;
		public static final int tv_uncollcetion = 0x7f080572;
		public static final int undriver = 0x7f080573;
		public static final int unionpay = 0x7f080574;
		public static final int unique_code = 0x7f080575;
		public static final int unpaid = 0x7f080576;
		public static final int unused = 0x7f080577;
		public static final int updateCarAndMePic = 0x7f080578;
		public static final int updateTravelCertificate = 0x7f080579;
		public static final int update_bank_fail = 0x7f08057a;
		public static final int update_no = 0x7f08057b;
		public static final int update_pay_pwd = 0x7f08057c;
		public static final int update_success = 0x7f08057d;
		public static final int updatetInsurance = 0x7f08057e;
		public static final int updatetTip = 0x7f08057f;
		public static final int upload_car_photo = 0x7f080580;
		public static final int upload_card = 0x7f080581;
		public static final int upload_document = 0x7f080582;
		public static final int upload_fail = 0x7f080583;
		public static final int upload_gps_local = 0x7f080584;
		public static final int upload_license = 0x7f080585;
		public static final int upload_msg = 0x7f080586;
		public static final int upload_registration = 0x7f080587;
		public static final int upload_success = 0x7f080588;
		public static final int urgePaySucc = 0x7f080589;
		public static final int use = 0x7f08058a;
		public static final int use_balance = 0x7f08058b;
		public static final int use_card_person = 0x7f08058c;
		public static final int use_jifen = 0x7f08058d;
		public static final int use_soreTotal = 0x7f08058e;
		public static final int use_soreTotal_ = 0x7f08058f;
		public static final int user_details_title = 0x7f080590;
		public static final int user_paid = 0x7f080591;
		public static final int validate_pay_pwd = 0x7f080592;
		public static final int valuation_rules = 0x7f080593;
		public static final int verify = 0x7f080594;
		public static final int verifyCertificate = 0x7f080595;
		public static final int verifyCertificateTip = 0x7f080596;
		public static final int view_logistics = 0x7f080597;
		public static final int view_progress = 0x7f080598;
		public static final int volume = 0x7f080599;
		public static final int voucher_failure_time = 0x7f08059a;
		public static final int voucher_rob = 0x7f08059b;
		public static final int wait_driver = 0x7f08059c;
		public static final int wait_driver_sure_bill = 0x7f08059d;
		public static final int wait_driver_three_cancle_fee = 0x7f08059e;
		public static final int wait_group = 0x7f08059f;
		public static final int waiting = 0x7f0805a0;
		public static final int waiting_line = 0x7f0805a1;
		public static final int warm_prompt = 0x7f0805a2;
		public static final int weekBill = 0x7f0805a3;
		public static final int weixin_pay = 0x7f0805a4;
		public static final int wheel_path = 0x7f0805a5;
		public static final int where_go = 0x7f0805a6;
		public static final int where_want_you_go = 0x7f0805a7;
		public static final int whitout = 0x7f0805a8;
		public static final int withdrawal_amount_not_less_than = 0x7f0805a9;
		public static final int within_you = 0x7f0805aa;
		public static final int year = 0x7f0805ab;
		public static final int yes = 0x7f0805ac;
		public static final int yet_back_order = 0x7f0805ad;
		public static final int yet_group = 0x7f0805ae;
		public static final int yet_group_part = 0x7f0805af;
		public static final int yet_use = 0x7f0805b0;
		public static final int you_are_sharing_location = 0x7f0805b1;
		public static final int yourRank = 0x7f0805b2;
		public static final int your_to_go = 0x7f0805b3;
		public static final int yuan = 0x7f0805b4;
		public static final int zhe = 0x7f0805b5;
	}

	public static final class style {
		public static final int AnimFade2 = 0x7f0a0092;
		/** Application theme. */
		public static final int AppBaseTheme = 0x7f0a009b;
		public static final int AppTheme = 0x7f0a00a0;
		public static final int Widget_GifMoviewView = 0x7f0a0197;
		/** only for bqmm. */
		public static final int bqmm_horizontal_slide = 0x7f0a019c;
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with a AnimDownloadProgressButton.
		 * <p>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" /> <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td>{@link #AnimDownloadProgressButton_progressbtn_backgroud_color
		 * <code>progressbtn_backgroud_color</code>}</td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td>{@link #AnimDownloadProgressButton_progressbtn_backgroud_second_color
		 * <code>progressbtn_backgroud_second_color</code>}</td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td>{@link #AnimDownloadProgressButton_progressbtn_radius
		 * <code>progressbtn_radius</code>}</td>
		 * <td>画</td>
		 * </tr>
		 * <tr>
		 * <td>{@link #AnimDownloadProgressButton_progressbtn_text_color
		 * <code>progressbtn_text_color</code>}</td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td>{@link #AnimDownloadProgressButton_progressbtn_text_covercolor
		 * <code>progressbtn_text_covercolor</code>}</td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #AnimDownloadProgressButton_progressbtn_backgroud_color
		 * @see #AnimDownloadProgressButton_progressbtn_backgroud_second_color
		 * @see #AnimDownloadProgressButton_progressbtn_radius
		 * @see #AnimDownloadProgressButton_progressbtn_text_color
		 * @see #AnimDownloadProgressButton_progressbtn_text_covercolor
		 */
		public static final int[] AnimDownloadProgressButton = { 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
				0x7f010049 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#progressbtn_backgroud_color}
		 * attribute's value can be found in the {@link #AnimDownloadProgressButton} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:progressbtn_backgroud_color
		 */
		public static final int AnimDownloadProgressButton_progressbtn_backgroud_color = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#progressbtn_backgroud_second_color}
		 * attribute's value can be found in the {@link #AnimDownloadProgressButton} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:progressbtn_backgroud_second_color
		 */
		public static final int AnimDownloadProgressButton_progressbtn_backgroud_second_color = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#progressbtn_radius} attribute's
		 * value can be found in the {@link #AnimDownloadProgressButton} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:progressbtn_radius
		 */
		public static final int AnimDownloadProgressButton_progressbtn_radius = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#progressbtn_text_color} attribute's
		 * value can be found in the {@link #AnimDownloadProgressButton} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:progressbtn_text_color
		 */
		public static final int AnimDownloadProgressButton_progressbtn_text_color = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#progressbtn_text_covercolor}
		 * attribute's value can be found in the {@link #AnimDownloadProgressButton} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:progressbtn_text_covercolor
		 */
		public static final int AnimDownloadProgressButton_progressbtn_text_covercolor = 4;
		/**
		 * Attributes that can be used with a CustomTheme. <p>Includes the
		 * following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr><th>Attribute</th></tr> <tr><td>{@link #CustomTheme_gifMoviewViewStyle
		 * <code>gifMoviewViewStyle</code>}</td></tr> </table> @see
		 * #CustomTheme_gifMoviewViewStyle
		 */
		public static final int[] CustomTheme = { 0x7f010146 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#gifMoviewViewStyle} attribute's
		 * value can be found in the {@link #CustomTheme} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:gifMoviewViewStyle
		 */
		public static final int CustomTheme_gifMoviewViewStyle = 0;
		/**
		 * Attributes that can be used with a GifMoviewView. <p>Includes the
		 * following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr><th>Attribute</th></tr> <tr><td>{@link #GifMoviewView_gif
		 * <code>gif</code>}</td></tr> <tr><td>{@link #GifMoviewView_paused
		 * <code>paused</code>}</td></tr> </table> @see #GifMoviewView_gif @see
		 * #GifMoviewView_paused
		 */
		public static final int[] GifMoviewView = { 0x7f01019b, 0x7f01019c };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#gif} attribute's value can be
		 * found in the {@link #GifMoviewView} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:gif
		 */
		public static final int GifMoviewView_gif = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#paused} attribute's value can be
		 * found in the {@link #GifMoviewView} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:paused
		 */
		public static final int GifMoviewView_paused = 1;
		/**
		 * Attributes that can be used with a ProgressTextView. <p>Includes the
		 * following attributes:</p> <table> <colgroup align="left" />
		 * <colgroup align="left" /> <tr><th>Attribute</th></tr> <tr><td>{@link #ProgressTextView_reachBarColor
		 * <code>reachBarColor</code>}</td></tr> <tr><td>{@link #ProgressTextView_reachTextColor
		 * <code>reachTextColor</code>}</td></tr> <tr><td>{@link #ProgressTextView_unReachBarColor
		 * <code>unReachBarColor</code>}</td></tr> <tr><td>{@link #ProgressTextView_unReachTextColor
		 * <code>unReachTextColor</code>}</td></tr> <tr><td>{@link #ProgressTextView_progress
		 * <code>progress</code>}</td></tr> </table>
		 * 
		 * @see #ProgressTextView_reachBarColor
		 * @see #ProgressTextView_reachTextColor
		 * @see #ProgressTextView_unReachBarColor
		 * @see #ProgressTextView_unReachTextColor
		 * @see #ProgressTextView_progress
		 */
		public static final int[] ProgressTextView = { 0x7f0101d0, 0x7f0101d1, 0x7f0101d2, 0x7f0101d3, 0x7f0101d4 };
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#progress} attribute's value can
		 * be found in the {@link #ProgressTextView} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:progress
		 */
		public static final int ProgressTextView_progress = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#reachBarColor} attribute's value
		 * can be found in the {@link #ProgressTextView} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:reachBarColor
		 */
		public static final int ProgressTextView_reachBarColor = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#reachTextColor} attribute's
		 * value can be found in the {@link #ProgressTextView} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:reachTextColor
		 */
		public static final int ProgressTextView_reachTextColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#unReachBarColor} attribute's
		 * value can be found in the {@link #ProgressTextView} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:unReachBarColor
		 */
		public static final int ProgressTextView_unReachBarColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.ixdetec.bqmmplugin.R.attr#unReachTextColor} attribute's
		 * value can be found in the {@link #ProgressTextView} array.
		 * 
		 * @attr name com.ixdetec.bqmmplugin:unReachTextColor
		 */
		public static final int ProgressTextView_unReachTextColor = 3;
	}
}
