package com.cydevan.allaliensmustdie;

public final class R {

	public static final class styleable {

		public static final int AdsAttrs[] = { 0x7f010000, 0x7f010001,
				0x7f010002 };

		public static final int AdsAttrs_adSize = 0;

		public static final int AdsAttrs_adSizes = 1;

		public static final int AdsAttrs_adUnitId = 2;

		public static final int MapAttrs[] = { 0x7f010003, 0x7f010004,
				0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
				0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
				0x7f01000f, 0x7f010010 };

		public static final int MapAttrs_cameraBearing = 1;

		public static final int MapAttrs_cameraTargetLat = 2;

		public static final int MapAttrs_cameraTargetLng = 3;

		public static final int MapAttrs_cameraTilt = 4;

		public static final int MapAttrs_cameraZoom = 5;

		public static final int MapAttrs_mapType = 0;

		public static final int MapAttrs_uiCompass = 6;

		public static final int MapAttrs_uiRotateGestures = 7;

		public static final int MapAttrs_uiScrollGestures = 8;

		public static final int MapAttrs_uiTiltGestures = 9;

		public static final int MapAttrs_uiZoomControls = 10;

		public static final int MapAttrs_uiZoomGestures = 11;

		public static final int MapAttrs_useViewLifecycle = 12;

		public static final int MapAttrs_zOrderOnTop = 13;

		public static final int com_facebook_friend_picker_fragment[] = { 0x7f010018 };

		public static final int com_facebook_friend_picker_fragment_multi_select = 0;

		public static final int com_facebook_login_view[] = { 0x7f01001d,
				0x7f01001e, 0x7f01001f, 0x7f010020 };

		public static final int com_facebook_login_view_confirm_logout = 0;

		public static final int com_facebook_login_view_fetch_user_info = 1;

		public static final int com_facebook_login_view_login_text = 2;

		public static final int com_facebook_login_view_logout_text = 3;

		public static final int com_facebook_picker_fragment_done_button_background = 6;

		public static final int com_facebook_picker_fragment_done_button_text = 4;

		public static final int com_facebook_picker_fragment_extra_fields = 1;

		public static final int com_facebook_picker_fragment[] = { 0x7f010011,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
				0x7f010017 };

		public static final int com_facebook_picker_fragment_show_pictures = 0;

		public static final int com_facebook_picker_fragment_show_title_bar = 2;

		public static final int com_facebook_picker_fragment_title_bar_background = 5;

		public static final int com_facebook_picker_fragment_title_text = 3;

		public static final int com_facebook_place_picker_fragment[] = {
				0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };

		public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;

		public static final int com_facebook_place_picker_fragment_results_limit = 1;

		public static final int com_facebook_place_picker_fragment_search_text = 2;

		public static final int com_facebook_place_picker_fragment_show_search_box = 3;

		public static final int com_facebook_profile_picture_view[] = {
				0x7f010021, 0x7f010022 };

		public static final int com_facebook_profile_picture_view_is_cropped = 1;

		public static final int com_facebook_profile_picture_view_preset_size = 0;

	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f0a0002;

		public static final int ButtonBaseTheme = 0x7f0a0003;

		public static final int ButtonLeftDrawable = 0x7f0a0004;

		public static final int ButtonNormalTheme = 0x7f0a0005;

		public static final int EditTextBaseTheme = 0x7f0a000b;

		public static final int EditTextMail = 0x7f0a000c;

		public static final int EditTextPassword = 0x7f0a000d;

		public static final int GCAlert = 0x7f0a000f;

		public static final int GCOverlay = 0x7f0a000e;

		public static final int TextHeader = 0x7f0a000a;

		public static final int TextHeader1 = 0x7f0a0009;

		public static final int TextViewSmall = 0x7f0a0006;

		public static final int TextViewSmallButtonSubtitle = 0x7f0a0007;

		public static final int TextViewSubHeader = 0x7f0a0008;

		public static final int com_facebook_loginview_default_style = 0x7f0a0000;

		public static final int com_facebook_loginview_silver_style = 0x7f0a0001;

	}

	public static final class string {

		public static final int _continue = 0x7f070076;

		public static final int a_registered_account_can_be_played_across_multiple_devices_and_your_progress_is_saved_automatically = 0x7f070060;

		public static final int account_not_found = 0x7f0700a7;

		public static final int all_fields_are_compulsory = 0x7f070087;

		public static final int app_idg = 0x7f0700bc;

		public static final int app_name = 0x7f0700b5;

		public static final int are_you_sure = 0x7f07007f;

		public static final int auth_client_needs_enabling_title = 0x7f070015;

		public static final int auth_client_needs_installation_title = 0x7f070016;

		public static final int auth_client_needs_update_title = 0x7f070017;

		public static final int auth_client_play_services_err_notification_msg = 0x7f070018;

		public static final int auth_client_requested_by_msg = 0x7f070019;

		public static final int auth_client_using_bad_version_title = 0x7f070014;

		public static final int authenticated_user_does_not_exist_or_does_not_exist_anymore = 0x7f070038;

		public static final int back = 0x7f07008b;

		public static final int cancel = 0x7f070063;

		public static final int cannot_fetch_user_connection_data_with_invalid_type = 0x7f070048;

		public static final int close = 0x7f070083;

		public static final int com_facebook_choose_friends = 0x7f070029;

		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f07001a;

		public static final int com_facebook_internet_permission_error_message = 0x7f07002d;

		public static final int com_facebook_internet_permission_error_title = 0x7f07002c;

		public static final int com_facebook_loading = 0x7f07002b;

		public static final int com_facebook_loginview_cancel_action = 0x7f070020;

		public static final int com_facebook_loginview_log_in_button = 0x7f07001c;

		public static final int com_facebook_loginview_log_out_action = 0x7f07001f;

		public static final int com_facebook_loginview_log_out_button = 0x7f07001b;

		public static final int com_facebook_loginview_logged_in_as = 0x7f07001d;

		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f07001e;

		public static final int com_facebook_logo_content_description = 0x7f070021;

		public static final int com_facebook_nearby = 0x7f07002a;

		public static final int com_facebook_picker_done_button_text = 0x7f070028;

		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f070026;

		public static final int com_facebook_placepicker_subtitle_format = 0x7f070025;

		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f070027;

		public static final int com_facebook_requesterror_password_changed = 0x7f070030;

		public static final int com_facebook_requesterror_permissions = 0x7f070032;

		public static final int com_facebook_requesterror_reconnect = 0x7f070031;

		public static final int com_facebook_requesterror_relogin = 0x7f07002f;

		public static final int com_facebook_requesterror_web_login = 0x7f07002e;

		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070022;

		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f070023;

		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f070024;

		public static final int common_google_play_services_enable_button = 0x7f070006;

		public static final int common_google_play_services_enable_text = 0x7f070005;

		public static final int common_google_play_services_enable_title = 0x7f070004;

		public static final int common_google_play_services_install_button = 0x7f070003;

		public static final int common_google_play_services_install_text_phone = 0x7f070001;

		public static final int common_google_play_services_install_text_tablet = 0x7f070002;

		public static final int common_google_play_services_install_title = 0x7f070000;

		public static final int common_google_play_services_invalid_account_text = 0x7f07000c;

		public static final int common_google_play_services_invalid_account_title = 0x7f07000b;

		public static final int common_google_play_services_network_error_text = 0x7f07000a;

		public static final int common_google_play_services_network_error_title = 0x7f070009;

		public static final int common_google_play_services_unknown_issue = 0x7f07000d;

		public static final int common_google_play_services_unsupported_date_text = 0x7f070010;

		public static final int common_google_play_services_unsupported_text = 0x7f07000f;

		public static final int common_google_play_services_unsupported_title = 0x7f07000e;

		public static final int common_google_play_services_update_button = 0x7f070011;

		public static final int common_google_play_services_update_text = 0x7f070008;

		public static final int common_google_play_services_update_title = 0x7f070007;

		public static final int common_signin_button_text = 0x7f070012;

		public static final int common_signin_button_text_long = 0x7f070013;

		public static final int connected_to_other_user = 0x7f07004c;

		public static final int could_not_remove_guestxuser_account = 0x7f070033;

		public static final int could_not_update_userxgame_relation = 0x7f070034;

		public static final int discard = 0x7f07006e;

		public static final int dismiss = 0x7f070068;

		public static final int email = 0x7f07007c;

		public static final int email_address_exists = 0x7f0700a9;

		public static final int email_address_exists_already = 0x7f070037;

		public static final int email_already_exists = 0x7f070066;

		public static final int email_does_not_exist = 0x7f07009f;

		public static final int email_for_support = 0x7f07003f;

		public static final int email_has_been_sent = 0x7f07008a;

		public static final int empty_facebook_access_token = 0x7f070054;

		public static final int empty_googlex_access_token = 0x7f070053;

		public static final int enter_your_login_details_to_access_your_account = 0x7f070062;

		public static final int error = 0x7f07003a;

		public static final int facebook_account_already_connected = 0x7f07004a;

		public static final int facebook_account_is_connected_to_another_user = 0x7f07004b;

		public static final int facebook_already_connected = 0x7f070050;

		public static final int facebook_app_id = 0x7f0700b6;

		public static final int facebook_is_already_connceted_for_this_game = 0x7f07004f;

		public static final int facebook_is_already_connected_for_this_game = 0x7f070043;

		public static final int failed_to_create_new_password = 0x7f070090;

		public static final int failed_to_fetch_user_connection_data = 0x7f070044;

		public static final int failed_to_update_password = 0x7f07008f;

		public static final int forgot_password = 0x7f070079;

		public static final int googlex_already_connected = 0x7f07004e;

		public static final int googlex_is_already_connected_for_this_game = 0x7f07004d;

		public static final int impossible_to_fetch_facebook_user = 0x7f070047;

		public static final int impossible_to_fetch_googlex_user = 0x7f070046;

		public static final int invalid_access_token = 0x7f070094;

		public static final int invalid_api_key = 0x7f0700ae;

		public static final int invalid_connector = 0x7f0700b1;

		public static final int invalid_email = 0x7f070086;

		public static final int invalid_email_address = 0x7f0700ad;

		public static final int invalid_password = 0x7f0700ab;

		public static final int invite = 0x7f070040;

		public static final int join_our_thriving_communityx = 0x7f070084;

		public static final int keep = 0x7f07006d;

		public static final int keep_your_progress = 0x7f070070;

		public static final int link_with_facebook = 0x7f07005a;

		public static final int linked_with_facebook = 0x7f070059;

		public static final int loading = 0x7f07003d;

		public static final int logging_in_with_a_different_account_will_permanently_delete_all_your_progress_from_you_guest_account_we_recommend_registering_your_guest_account_before_continuing = 0x7f070077;

		public static final int login = 0x7f07007d;

		public static final int login_now = 0x7f07007a;

		public static final int logout = 0x7f070080;

		public static final int menu_settings = 0x7f0700ba;

		public static final int merge_guestxuser_fail = 0x7f070035;

		public static final int missing_credentials = 0x7f0700af;

		public static final int missing_game_apikey = 0x7f070039;

		public static final int missing_signed_request = 0x7f0700b9;

		public static final int network_error = 0x7f07003c;

		public static final int no_email = 0x7f070088;

		public static final int no_email_account = 0x7f070045;

		public static final int no_game_relation = 0x7f07009d;

		public static final int no_password = 0x7f07005f;

		public static final int not_a_guest_account = 0x7f0700a5;

		public static final int ok = 0x7f0700b2;

		public static final int password = 0x7f07007b;

		public static final int password_contains_invalid_characters = 0x7f070064;

		public static final int password_creation_failed = 0x7f070095;

		public static final int password_does_not_match = 0x7f07006c;

		public static final int password_is_too_long = 0x7f070073;

		public static final int password_is_too_short = 0x7f070075;

		public static final int password_must_be_at_least_xd_characters = 0x7f070074;

		public static final int password_must_not_be_longer_than_xd_characters = 0x7f070072;

		public static final int password_reset_failed = 0x7f070092;

		public static final int passwords_donxt_match = 0x7f07009c;

		public static final int passwords_may_only_contain_letters_numbers_and_following_characters_xs = 0x7f07006a;

		public static final int play_as_a_guest_or_create_an_account_to_save_your_progress = 0x7f070055;

		public static final int play_now = 0x7f070067;

		public static final int please_check_passwords_and_try_again = 0x7f07009b;

		public static final int please_check_the_details_and_try_again = 0x7f0700a6;

		public static final int please_check_the_email_address_and_try_again = 0x7f07009e;

		public static final int please_check_the_email_provided = 0x7f070085;

		public static final int please_check_the_network = 0x7f07003b;

		public static final int please_check_your_email_for_the_reset_link_donxt_forget_your_spam_folder = 0x7f070089;

		public static final int please_enter_a_valid_email_address_and_try_again = 0x7f0700ac;

		public static final int please_enter_a_valid_password_and_try_again = 0x7f0700aa;

		public static final int please_login_with_this_email_address_or_try_another = 0x7f0700a8;

		public static final int please_register_guest_account_under_another_email_address = 0x7f070065;

		public static final int please_reset_your_password_again = 0x7f070099;

		public static final int please_rexenter_your_password = 0x7f07006b;

		public static final int please_try_again = 0x7f0700b3;

		public static final int register = 0x7f070082;

		public static final int register_guest_account = 0x7f070069;

		public static final int register_now = 0x7f070071;

		public static final int register_with_email = 0x7f07005b;

		public static final int register_with_facebook = 0x7f07003e;

		public static final int register_your_account_to_automatically_save_your_progress = 0x7f07005d;

		public static final int repeat_password = 0x7f070061;

		public static final int request_a_new_password = 0x7f07008c;

		public static final int reset_password = 0x7f07008e;

		public static final int save_your_progress = 0x7f070041;

		public static final int sending_email_failed = 0x7f070091;

		public static final int sign_in = 0x7f07005c;

		public static final int something_went_wrong = 0x7f070058;

		public static final int something_went_wrong_please_contact_support = 0x7f0700b0;

		public static final int something_went_wrong_while_linking_your_facebook_account = 0x7f070056;

		public static final int something_went_wrong_while_signing_in_with_google_plus = 0x7f070057;

		public static final int sorry_we_can_not_register_this_guest_account = 0x7f0700a4;

		public static final int submit = 0x7f07008d;

		public static final int support = 0x7f070081;

		public static final int support_mail_body = 0x7f0700b8;

		public static final int support_mail_subject = 0x7f0700b7;

		public static final int title_activity_fblike = 0x7f0700bb;

		public static final int tried_to_merge_but_failed_due_to_password_mismatch = 0x7f070036;

		public static final int unable_to_create_new_user = 0x7f0700a2;

		public static final int unable_to_load_game_data = 0x7f0700a3;

		public static final int unable_to_load_guest = 0x7f0700a1;

		public static final int unable_to_remove_guest_account = 0x7f0700a0;

		public static final int unknown_error = 0x7f0700b4;

		public static final int unknown_token = 0x7f07009a;

		public static final int use_a_signedrequest_string_to_authenticate_a_user = 0x7f070051;

		public static final int user_authentication_relataion_failed = 0x7f070096;

		public static final int user_authentication_relation_failed = 0x7f070042;

		public static final int user_creation_failed = 0x7f070098;

		public static final int user_game_relation_failed = 0x7f070097;

		public static final int user_has_already_a_connected_facebook_account = 0x7f070049;

		public static final int user_is_missing_data = 0x7f070093;

		public static final int user_is_not_authenticated = 0x7f070052;

		public static final int warning = 0x7f070078;

		public static final int we_will_never_post_anything_without_your_permission = 0x7f07005e;

		public static final int would_you_like_to_keep_the_progress_from_your_guest_account = 0x7f07006f;

		public static final int you_will_lose_all_your_progress_we_recommend_registering_your_guest_account_before_continuing = 0x7f07007e;

	}

	public static final class raw {

		public static final int amazon_gc_prototype = 0x7f040000;

		public static final int montserrat_bold = 0x7f040001;

		public static final int pt_sans_narrow_regular = 0x7f040002;

	}

	public static final class menu {

		public static final int activity_fblike = 0x7f0b0000;

		public static final int cydevan_main = 0x7f0b0001;

	}

	public static final class layout {

		public static final int activity_fblike = 0x7f030000;

		public static final int com_facebook_friendpickerfragment = 0x7f030001;

		public static final int com_facebook_login_activity_layout = 0x7f030002;

		public static final int com_facebook_picker_activity_circle_row = 0x7f030003;

		public static final int com_facebook_picker_checkbox = 0x7f030004;

		public static final int com_facebook_picker_image = 0x7f030005;

		public static final int com_facebook_picker_list_row = 0x7f030006;

		public static final int com_facebook_picker_list_section_header = 0x7f030007;

		public static final int com_facebook_picker_search_box = 0x7f030008;

		public static final int com_facebook_picker_title_bar = 0x7f030009;

		public static final int com_facebook_picker_title_bar_stub = 0x7f03000a;

		public static final int com_facebook_placepickerfragment = 0x7f03000b;

		public static final int com_facebook_placepickerfragment_list_row = 0x7f03000c;

		public static final int com_facebook_search_bar_layout = 0x7f03000d;

		public static final int com_facebook_usersettingsfragment = 0x7f03000e;

		public static final int main = 0x7f03000f;

		public static final int modal_overlay_container = 0x7f030010;

		public static final int cydevan_activity_start = 0x7f030011;

		public static final int cydevan_fragment_ingame = 0x7f030012;

		public static final int cydevan_fragment_ingame_fbconnect = 0x7f030013;

		public static final int cydevan_fragment_ingame_guest = 0x7f030014;

		public static final int cydevan_fragment_ingame_support = 0x7f030015;

		public static final int cydevan_fragment_login = 0x7f030016;

		public static final int cydevan_fragment_paswordreset = 0x7f030017;

		public static final int cydevan_fragment_registration = 0x7f030018;

		public static final int cydevan_fragment_start = 0x7f030019;

	}

	public static final class integer {

		public static final int google_play_services_version = 0x7f080000;

	}

	public static final class id {

		public static final int Button01 = 0x7f06001f;

		public static final int FrameLayout01 = 0x7f06001d;

		public static final int SurfaceView01 = 0x7f06001e;

		public static final int btnAttacheFacebook = 0x7f060028;

		public static final int btnFacebookClaim = 0x7f06002d;

		public static final int btnForgotPasswordReset = 0x7f060038;

		public static final int btnGoogleClaim = 0x7f06002e;

		public static final int btnGoogleLogin = 0x7f060048;

		public static final int btnInGameFacebook = 0x7f060024;

		public static final int btnInGameLogout = 0x7f060026;

		public static final int btnInGameSupport = 0x7f060029;

		public static final int btnInGameTransfer = 0x7f06002f;

		public static final int btnInGameTwitter = 0x7f060025;

		public static final int btnLoginContinue = 0x7f060034;

		public static final int btnLoginResetPassword = 0x7f060035;

		public static final int btnRegistrationContinue = 0x7f06003e;

		public static final int btnStartGuest = 0x7f060043;

		public static final int btnStartLogin = 0x7f060044;

		public static final int btnStartRegistration = 0x7f060046;

		public static final int com_facebook_login_activity_progress_bar = 0x7f06000a;

		public static final int com_facebook_picker_activity_circle = 0x7f060009;

		public static final int com_facebook_picker_checkbox = 0x7f06000c;

		public static final int com_facebook_picker_checkbox_stub = 0x7f060010;

		public static final int com_facebook_picker_divider = 0x7f060014;

		public static final int com_facebook_picker_done_button = 0x7f060013;

		public static final int com_facebook_picker_image = 0x7f06000d;

		public static final int com_facebook_picker_list_section_header = 0x7f060011;

		public static final int com_facebook_picker_list_view = 0x7f060008;

		public static final int com_facebook_picker_profile_pic_stub = 0x7f06000e;

		public static final int com_facebook_picker_row_activity_circle = 0x7f06000b;

		public static final int com_facebook_picker_search_text = 0x7f060019;

		public static final int com_facebook_picker_title = 0x7f06000f;

		public static final int com_facebook_picker_title_bar = 0x7f060016;

		public static final int com_facebook_picker_title_bar_stub = 0x7f060015;

		public static final int com_facebook_picker_top_bar = 0x7f060012;

		public static final int com_facebook_search_bar_view = 0x7f060018;

		public static final int com_facebook_usersettingsfragment_login_button = 0x7f06001c;

		public static final int com_facebook_usersettingsfragment_logo_image = 0x7f06001a;

		public static final int com_facebook_usersettingsfragment_profile_name = 0x7f06001b;

		public static final int container = 0x7f060022;

		public static final int divider = 0x7f060045;

		public static final int etForgotPasswordEmail = 0x7f060037;

		public static final int etLoginEmail = 0x7f060032;

		public static final int etLoginPassword = 0x7f060033;

		public static final int etRegistrationEmail = 0x7f06003b;

		public static final int etRegistrationPassword = 0x7f06003c;

		public static final int etRegistrationPasswordRetype = 0x7f06003d;

		public static final int explainSaveProgressTextView = 0x7f06002b;

		public static final int hybrid = 0x7f060004;

		public static final int ingameContent = 0x7f060023;

		public static final int ivBackground = 0x7f060040;

		public static final int ivLogo = 0x7f060042;

		public static final int ivStandardBackground = 0x7f060021;

		public static final int large = 0x7f060006;

		public static final int llForgotPasswordLoading = 0x7f060039;

		public static final int llLoadingIngame = 0x7f060027;

		public static final int llLoadingRegistration = 0x7f06003f;

		public static final int llLogin = 0x7f060036;

		public static final int llSocialSignUp = 0x7f06002c;

		public static final int llStartContentWrapper = 0x7f060041;

		public static final int llStartLoading = 0x7f06004a;

		public static final int login_button = 0x7f060047;

		public static final int menu_settings = 0x7f06004b;

		public static final int modal_overlay_container = 0x7f060020;

		public static final int none = 0x7f060000;

		public static final int normal = 0x7f060001;

		public static final int picker_subtitle = 0x7f060017;

		public static final int satellite = 0x7f060002;

		public static final int saveProgressTextView = 0x7f06002a;

		public static final int small = 0x7f060005;

		public static final int terrain = 0x7f060003;

		public static final int textView = 0x7f060030;

		public static final int textView2 = 0x7f060031;

		public static final int textView3 = 0x7f060049;

		public static final int txtRegistrationHeadText = 0x7f06003a;

		public static final int webview = 0x7f060007;

	}

	public static final class drawable {

		public static final int alt_bg = 0x7f020000;

		public static final int arrow = 0x7f020001;

		public static final int arrow_pressed = 0x7f020002;

		public static final int back = 0x7f020003;

		public static final int back_pressed = 0x7f020004;

		public static final int bg = 0x7f020005;

		public static final int bg_sample = 0x7f020006;

		public static final int bg_sample_default = 0x7f020007;

		public static final int bg_sample_logo = 0x7f020008;

		public static final int blue_b = 0x7f020009;

		public static final int blue_b_pressed = 0x7f02000a;

		public static final int browse_faq = 0x7f02000b;

		public static final int browse_faq_pressed = 0x7f02000c;

		public static final int btn_blue = 0x7f02000d;

		public static final int btn_blue_pressed = 0x7f02000e;

		public static final int btn_facebook = 0x7f02000f;

		public static final int btn_fb_login = 0x7f020010;

		public static final int btn_fb_login_pressed = 0x7f020011;

		public static final int btn_gp_login = 0x7f020012;

		public static final int btn_gp_login_pressed = 0x7f020013;

		public static final int btn_green = 0x7f020014;

		public static final int btn_green_pressed = 0x7f020015;

		public static final int btn_twitter = 0x7f020016;

		public static final int close = 0x7f020017;

		public static final int close_pressed = 0x7f020018;

		public static final int com_facebook_button_blue = 0x7f020019;

		public static final int com_facebook_button_blue_focused = 0x7f02001a;

		public static final int com_facebook_button_blue_normal = 0x7f02001b;

		public static final int com_facebook_button_blue_pressed = 0x7f02001c;

		public static final int com_facebook_button_check = 0x7f02001d;

		public static final int com_facebook_button_check_off = 0x7f02001e;

		public static final int com_facebook_button_check_on = 0x7f02001f;

		public static final int com_facebook_button_grey_focused = 0x7f020020;

		public static final int com_facebook_button_grey_normal = 0x7f020021;

		public static final int com_facebook_button_grey_pressed = 0x7f020022;

		public static final int com_facebook_close = 0x7f020023;

		public static final int com_facebook_inverse_icon = 0x7f020024;

		public static final int com_facebook_list_divider = 0x7f020025;

		public static final int com_facebook_list_section_header_background = 0x7f020026;

		public static final int com_facebook_loginbutton_silver = 0x7f020027;

		public static final int com_facebook_logo = 0x7f020028;

		public static final int com_facebook_picker_default_separator_color = 0x7f020085;

		public static final int com_facebook_picker_item_background = 0x7f020029;

		public static final int com_facebook_picker_list_focused = 0x7f02002a;

		public static final int com_facebook_picker_list_longpressed = 0x7f02002b;

		public static final int com_facebook_picker_list_pressed = 0x7f02002c;

		public static final int com_facebook_picker_list_selector = 0x7f02002d;

		public static final int com_facebook_picker_list_selector_background_transition = 0x7f02002e;

		public static final int com_facebook_picker_list_selector_disabled = 0x7f02002f;

		public static final int com_facebook_picker_magnifier = 0x7f020030;

		public static final int com_facebook_picker_top_button = 0x7f020031;

		public static final int com_facebook_place_default_icon = 0x7f020032;

		public static final int com_facebook_profile_default_icon = 0x7f020033;

		public static final int com_facebook_profile_picture_blank_portrait = 0x7f020034;

		public static final int com_facebook_profile_picture_blank_square = 0x7f020035;

		public static final int com_facebook_top_background = 0x7f020036;

		public static final int com_facebook_top_button = 0x7f020037;

		public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020038;

		public static final int common_signin_btn_icon_dark = 0x7f020039;

		public static final int common_signin_btn_icon_disabled_dark = 0x7f02003a;

		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02003b;

		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02003c;

		public static final int common_signin_btn_icon_disabled_light = 0x7f02003d;

		public static final int common_signin_btn_icon_focus_dark = 0x7f02003e;

		public static final int common_signin_btn_icon_focus_light = 0x7f02003f;

		public static final int common_signin_btn_icon_light = 0x7f020040;

		public static final int common_signin_btn_icon_normal_dark = 0x7f020041;

		public static final int common_signin_btn_icon_normal_light = 0x7f020042;

		public static final int common_signin_btn_icon_pressed_dark = 0x7f020043;

		public static final int common_signin_btn_icon_pressed_light = 0x7f020044;

		public static final int common_signin_btn_text_dark = 0x7f020045;

		public static final int common_signin_btn_text_disabled_dark = 0x7f020046;

		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020047;

		public static final int common_signin_btn_text_disabled_focus_light = 0x7f020048;

		public static final int common_signin_btn_text_disabled_light = 0x7f020049;

		public static final int common_signin_btn_text_focus_dark = 0x7f02004a;

		public static final int common_signin_btn_text_focus_light = 0x7f02004b;

		public static final int common_signin_btn_text_light = 0x7f02004c;

		public static final int common_signin_btn_text_normal_dark = 0x7f02004d;

		public static final int common_signin_btn_text_normal_light = 0x7f02004e;

		public static final int common_signin_btn_text_pressed_dark = 0x7f02004f;

		public static final int common_signin_btn_text_pressed_light = 0x7f020050;

		public static final int communiti_inactive = 0x7f020051;

		public static final int community_active = 0x7f020052;

		public static final int correct = 0x7f020053;

		public static final int email_supp = 0x7f020054;

		public static final int email_supp_pressed = 0x7f020055;

		public static final int fb = 0x7f020056;

		public static final int fb_pressed = 0x7f020057;

		public static final int green_button = 0x7f020058;

		public static final int green_button_pressed = 0x7f020059;

		public static final int ic_launcher = 0x7f02005a;

		public static final int ic_plusone_medium_off_client = 0x7f02005b;

		public static final int ic_plusone_small_off_client = 0x7f02005c;

		public static final int ic_plusone_standard_off_client = 0x7f02005d;

		public static final int ic_plusone_tall_off_client = 0x7f02005e;

		public static final int icon = 0x7f02005f;

		public static final int image_place = 0x7f020060;

		public static final int incorrect_field = 0x7f020061;

		public static final int incorrect_icon = 0x7f020062;

		public static final int logo = 0x7f020063;

		public static final int logo_place = 0x7f020064;

		public static final int logout = 0x7f020065;

		public static final int logout_long = 0x7f020066;

		public static final int logout_longpressed = 0x7f020067;

		public static final int logout_main = 0x7f020068;

		public static final int logout_main_pressed = 0x7f020069;

		public static final int logout_poput = 0x7f02006a;

		public static final int mail_icon = 0x7f02006b;

		public static final int pass_icon = 0x7f02006c;

		public static final int cydevan = 0x7f02006d;

		public static final int cydevan_btn_blue = 0x7f02006e;

		public static final int cydevan_btn_facebook = 0x7f02006f;

		public static final int cydevan_btn_fb = 0x7f020070;

		public static final int cydevan_btn_gp = 0x7f020071;

		public static final int cydevan_btn_green = 0x7f020072;

		public static final int cydevan_btn_green_dark = 0x7f020073;

		public static final int cydevan_btn_red = 0x7f020074;

		public static final int cydevan_btn_twitter = 0x7f020075;

		public static final int play_now = 0x7f020076;

		public static final int play_now_pressed = 0x7f020077;

		public static final int popup_blue = 0x7f020078;

		public static final int reg_g_account = 0x7f020079;

		public static final int reg_g_account_pressed = 0x7f02007a;

		public static final int reset_pass = 0x7f02007b;

		public static final int reset_pass_pressed = 0x7f02007c;

		public static final int rounded_corners = 0x7f02007d;

		public static final int start_bg = 0x7f02007e;

		public static final int support_active = 0x7f02007f;

		public static final int supprort_inactive = 0x7f020080;

		public static final int test_logo = 0x7f020081;

		public static final int text_field = 0x7f020082;

		public static final int tw = 0x7f020083;

		public static final int tw_pressed = 0x7f020084;

	}

	public static final class dimen {

		public static final int activity_horizontal_margin = 0x7f09000d;

		public static final int activity_vertical_margin = 0x7f09000e;

		public static final int com_facebook_loginview_compound_drawable_padding = 0x7f090008;

		public static final int com_facebook_loginview_padding_bottom = 0x7f090007;

		public static final int com_facebook_loginview_padding_left = 0x7f090004;

		public static final int com_facebook_loginview_padding_right = 0x7f090005;

		public static final int com_facebook_loginview_padding_top = 0x7f090006;

		public static final int com_facebook_loginview_text_size = 0x7f090009;

		public static final int com_facebook_picker_divider_width = 0x7f090001;

		public static final int com_facebook_picker_place_image_size = 0x7f090000;

		public static final int com_facebook_profilepictureview_preset_size_large = 0x7f09000c;

		public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09000b;

		public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09000a;

		public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f090003;

		public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f090002;

		public static final int fragment_space_left_right = 0x7f090010;

		public static final int startscreen_horizontaldivider_space = 0x7f09000f;

	}

	public static final class color {

		public static final int com_facebook_blue = 0x7f05000c;

		public static final int com_facebook_loginview_text_color = 0x7f050010;

		public static final int com_facebook_picker_search_bar_background = 0x7f05000a;

		public static final int com_facebook_picker_search_bar_text = 0x7f05000b;

		public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f05000e;

		public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f05000d;

		public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f05000f;

		public static final int common_action_bar_splitter = 0x7f050009;

		public static final int common_signin_btn_dark_text_default = 0x7f050000;

		public static final int common_signin_btn_dark_text_disabled = 0x7f050002;

		public static final int common_signin_btn_dark_text_focused = 0x7f050003;

		public static final int common_signin_btn_dark_text_pressed = 0x7f050001;

		public static final int common_signin_btn_default_background = 0x7f050008;

		public static final int common_signin_btn_light_text_default = 0x7f050004;

		public static final int common_signin_btn_light_text_disabled = 0x7f050006;

		public static final int common_signin_btn_light_text_focused = 0x7f050007;

		public static final int common_signin_btn_light_text_pressed = 0x7f050005;

		public static final int common_signin_btn_text_dark = 0x7f050014;

		public static final int common_signin_btn_text_light = 0x7f050015;

		public static final int error_message = 0x7f050012;

		public static final int spinner_background = 0x7f050011;

		public static final int transparent = 0x7f050013;

	}

	public static final class attr {

		public static final int adSize = 0x7f010000;

		public static final int adSizes = 0x7f010001;

		public static final int adUnitId = 0x7f010002;

		public static final int cameraBearing = 0x7f010004;

		public static final int cameraTargetLat = 0x7f010005;

		public static final int cameraTargetLng = 0x7f010006;

		public static final int cameraTilt = 0x7f010007;

		public static final int cameraZoom = 0x7f010008;

		public static final int confirm_logout = 0x7f01001d;

		public static final int done_button_background = 0x7f010017;

		public static final int done_button_text = 0x7f010015;

		public static final int extra_fields = 0x7f010012;

		public static final int fetch_user_info = 0x7f01001e;

		public static final int is_cropped = 0x7f010022;

		public static final int login_text = 0x7f01001f;

		public static final int logout_text = 0x7f010020;

		public static final int mapType = 0x7f010003;

		public static final int multi_select = 0x7f010018;

		public static final int radius_in_meters = 0x7f010019;

		public static final int results_limit = 0x7f01001a;

		public static final int search_text = 0x7f01001b;

		public static final int show_pictures = 0x7f010011;

		public static final int show_search_box = 0x7f01001c;

		public static final int show_title_bar = 0x7f010013;

		public static final int title_bar_background = 0x7f010016;

		public static final int title_text = 0x7f010014;

		public static final int uiCompass = 0x7f010009;

		public static final int uiRotateGestures = 0x7f01000a;

		public static final int uiScrollGestures = 0x7f01000b;

		public static final int uiTiltGestures = 0x7f01000c;

		public static final int uiZoomControls = 0x7f01000d;

		public static final int uiZoomGestures = 0x7f01000e;

		public static final int useViewLifecycle = 0x7f01000f;

		public static final int zOrderOnTop = 0x7f010010;

		public static final int preset_size = 0x7f010021;

	}

}
