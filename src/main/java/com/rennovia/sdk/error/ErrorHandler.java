/*
 * Turns a server error, given as an ErrorModel with a code and a subcode, into a two-element array
 * of localized strings: title first, message second. A nested switch picks string resource ids,
 * first by code and then by subcode. Most matched branches also report a fixed event name through
 * the TrackingHelper singleton. Any pair that is not handled falls back to the model's own message
 * text as the title. The class holds no state, and the tracking calls are its only side effect.
 */
package com.rennovia.sdk.error;

import android.content.Context;

import com.rennovia.sdk.R;
import com.rennovia.sdk.constants.ErrorConstants;
import com.rennovia.sdk.helper.TrackingHelper;
import com.rennovia.sdk.models.ErrorModel;

/**
 * Holds no fields; its one static method needs nothing but a Context and the model.
 */
public class ErrorHandler {
    /**
     * Every path returns a String array of length two, with the title at index 0 and the body at
     * index 1. The Context is needed to resolve string resources. The method has a side effect: a
     * tracked code pair fires its tracking event on every call, so calling it twice for one error
     * reports that error twice.
     */
    public static String[] getErrorMessage(
            Context context, ErrorModel errorModel) {
        // Returned only when there is no Context, because no resource can be resolved without one;
        // callers get two empty strings rather than null.
        String[] strings = {"", ""};
        if (context == null) {
            return strings;
        } else if (errorModel == null) {
            return new String[] {
                    context.getString(R.string.unknown_error),
                    context.getString(R.string.please_try_again)
            };
        }
        // -1 means nothing matched. Every case below sets the title and the message together, so
        // testing only the title at the end is enough to know that both are valid resource ids.
        int resIdTitle = -1;
        int resIdMessage = -1;
        // The outer switch picks the error family and each inner switch reads the subcode. A known
        // family with an unknown subcode breaks out of its inner switch with both ids still -1,
        // just like an unknown family.
        switch (errorModel.code) {
            case ErrorConstants.CUSTOM_ERROR:
                switch (errorModel.subcode) {
                    // The only custom subcode handled, and it sends no tracking event.
                    case ErrorConstants.Custom.NO_INTERNET:
                        resIdTitle = R.string.network_error;
                        resIdMessage = R.string.please_check_the_network;
                        break;
                }
                break;
            case ErrorConstants.AUTH_ERROR:
                switch (errorModel.subcode) {
                    // This branch and the configuration failures after it share the
                    // contact-support message; only the title and the tracking name tell them
                    // apart.
                    case ErrorConstants.Auth.INVALID_CONNECTOR:
                        resIdTitle = R.string.invalid_connector;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError("invalid_connector_1001");
                        break;
                    case ErrorConstants.Auth.MISSING_CREDENTIALS:
                        resIdTitle = R.string.missing_credentials;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError("missing_cred_1002");
                        break;
                    case ErrorConstants.Auth.INVALID_API_KEY:
                        resIdTitle = R.string.invalid_api_key;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError("invalid_gameapi_1003");
                        break;
                    // Shows the same title and message as INVALID_API_KEY, so the user sees
                    // identical text for both; only the tracking event name keeps the two cases
                    // apart.
                    case ErrorConstants.Auth.API_KEY_NOT_FOUND:
                        resIdTitle = R.string.invalid_api_key;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError("gameapi_nomatch_1004");
                        break;
                    case ErrorConstants.Auth.INVALID_EMAIL:
                        resIdTitle = R.string.invalid_email_address;
                        resIdMessage =  R.string.please_enter_a_valid_email_address_and_try_again;
                        TrackingHelper.getInstance().trackError("invalid_email_1005");
                        break;
                    case ErrorConstants.Auth.INVALID_PASSWORD:
                        resIdTitle = R.string.invalid_password;
                        resIdMessage =  R.string.please_enter_a_valid_password_and_try_again;
                        TrackingHelper.getInstance().trackError("invalid_pw_1006");
                        break;
                    case ErrorConstants.Auth.MISSING_FB_ACCESS_TOKEN:
                        resIdTitle = R.string.empty_facebook_access_token;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError("missing_fb_access_token_1007");
                        break;
                    case ErrorConstants.Auth.MISSING_GP_ACCESS_TOKEN:
                        resIdTitle = R.string.empty_googlex_access_token;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError("missing_gpl_access_token_1008");
                        break;
                    case ErrorConstants.Auth.MISSING_SIGNED_REQUEST:
                        resIdTitle = R.string.missing_signed_request;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError("missing_signed_request_1009");
                        break;
                    // This branch, MISSING_GAME_APIKEY and TRANSFORM_PASSWORD_MISSMATCH send no
                    // tracking event, so these errors leave no trace through TrackingHelper.
                    case ErrorConstants.Auth.AUTHENTICATED_USER_DOES_NOT_EXIST:
                        resIdTitle = R.string.authenticated_user_does_not_exist_or_does_not_exist_anymore;
                        resIdMessage =  R.string.please_try_again;
                        break;
                    case ErrorConstants.Auth.MISSING_GAME_APIKEY:
                        resIdTitle = R.string.missing_game_apikey;
                        resIdMessage =  R.string.please_try_again;
                        break;
                    // Points the user to log in instead. The same title is reused by
                    // TRANSFORM_UNABLE_AS_EMAIL_EXISTS, which pairs it with a different message.
                    case ErrorConstants.Auth.REGISTRATION_EMAIL_EXISTS:
                        resIdTitle = R.string.email_address_exists;
                        resIdMessage =  R.string.please_login_with_this_email_address_or_try_another;
                        TrackingHelper.getInstance().trackError("reg_email_exist_1100");
                        break;
                    case ErrorConstants.Auth.LOGIN_ACCOUNT_NOT_FOUND:
                        resIdTitle = R.string.account_not_found;
                        resIdMessage =  R.string.please_check_the_details_and_try_again;
                        TrackingHelper.getInstance().trackError("login_email_not_exist_1200");
                        break;
                    // Same title and message as INVALID_PASSWORD; the distinct tracking name keeps
                    // the login failure separate from that generic case.
                    case ErrorConstants.Auth.LOGIN_INVALID_PASSWORD:
                        resIdTitle = R.string.invalid_password;
                        resIdMessage =  R.string.please_enter_a_valid_password_and_try_again;
                        TrackingHelper.getInstance().trackError("login_false_pw_1201");
                        break;
                    // From here to TRANSFORM_PASSWORD_MISSMATCH, each TRANSFORM_ subcode gets its
                    // own title. Most of them end with the plain retry message, except where the
                    // user must choose another email address or account.
                    case ErrorConstants.Auth.TRANSFORM_CURRENT_USER_IS_NOT_GUEST:
                        resIdTitle = R.string.not_a_guest_account;
                        resIdMessage =  R.string.sorry_we_can_not_register_this_guest_account;
                        TrackingHelper.getInstance().trackError("Transf_usr_no_guest_1300");
                        break;
                    case ErrorConstants.Auth.TRANSFORM_UNABLE_TO_LOAD_GAME_DATA:
                        resIdTitle = R.string.unable_to_load_game_data;
                        resIdMessage =  R.string.please_try_again;
                        TrackingHelper.getInstance().trackError("Transf_unable_load_data_id_1301");
                        break;
                    case ErrorConstants.Auth.TRANSFORM_UNABLE_TO_CREATE_NEW_USER:
                        resIdTitle = R.string.user_creation_failed;
                        resIdMessage = R.string.please_try_again;
                        TrackingHelper.getInstance().trackError("transf_unable_create_usr_auth_data_1302");
                        break;
                    case ErrorConstants.Auth.TRANSFORM_UNABLE_TO_LOAD_GUEST:
                        resIdTitle = R.string.unable_to_load_guest;
                        resIdMessage =  R.string.please_try_again;
                        TrackingHelper.getInstance().trackError("transf_unable_load_gusr_auth_data_1303");
                        break;
                    case ErrorConstants.Auth.TRANSFORM_UNABLE_TO_REMOVE_GUEST_ACCOUNT:
                        resIdTitle = R.string.unable_to_remove_guest_account;
                        resIdMessage =  R.string.please_try_again;
                        TrackingHelper.getInstance().trackError("transf_unable_remove_gusr_1304");
                        break;
                    case ErrorConstants.Auth.TRANSFORM_UNABLE_AS_EMAIL_EXISTS:
                        resIdTitle = R.string.email_address_exists;
                        resIdMessage = R.string.please_register_guest_account_under_another_email_address;
                        TrackingHelper.getInstance().trackError("transf_email_already_exists_1305");
                        break;
                    case ErrorConstants.Auth.TRANSFORM_FACEBOOK_IS_ALREADY_CONNECTED_FOR_THIS_GAME:
                        resIdTitle = R.string.facebook_already_connected;
                        resIdMessage = R.string.facebook_is_already_connceted_for_this_game;
                        TrackingHelper.getInstance().trackError("transf_fbacc_already_exists_1306");
                        break;
                    case ErrorConstants.Auth.TRANSFORM_GPLUS_IS_ALREADY_CONNECTED_FOR_THIS_GAME:
                        resIdTitle = R.string.googlex_already_connected;
                        resIdMessage = R.string.googlex_is_already_connected_for_this_game;
                        TrackingHelper.getInstance().trackError("transf_gplacc_already_exists_1307");
                        break;
                    // Uses a title and a message that no other branch uses.
                    case ErrorConstants.Auth.TRANSFORM_PASSWORD_MISSMATCH:
                        resIdTitle = R.string.merge_guestxuser_fail;
                        resIdMessage = R.string.tried_to_merge_but_failed_due_to_password_mismatch;
                        break;
                    // An unknown token asks the user to restart the reset, while the other reset
                    // branches ask the user to check the input or retry.
                    case ErrorConstants.Auth.PASSWORD_RESET_UNKNOWN_EMAIL:
                        resIdTitle = R.string.email_does_not_exist;
                        resIdMessage =  R.string.please_check_the_email_address_and_try_again;
                        TrackingHelper.getInstance().trackError("pw_rset_unkn_email_1400");
                        break;
                    case ErrorConstants.Auth.PASSWORD_RESET_NO_GAME_RELATION:
                        resIdTitle = R.string.no_game_relation;
                        resIdMessage =  R.string.please_try_again;
                        TrackingHelper.getInstance().trackError("pw_rset_pw_repeat_mm_1401");
                        break;
                    case ErrorConstants.Auth.PASSWORD_RESET_PASSWORDS_DONT_MATCH:
                        resIdTitle = R.string.password_reset_failed;
                        resIdMessage =  R.string.please_check_passwords_and_try_again;
                        TrackingHelper.getInstance().trackError("pw_rset_token_claimed_1402");
                        break;
                    case ErrorConstants.Auth.PASSWORD_RESET_UNKNOWN_TOKEN:
                        resIdTitle = R.string.unknown_token;
                        resIdMessage = R.string.please_reset_your_password_again;
                        TrackingHelper.getInstance().trackError("pw_rset_unkn_token_1403");
                        break;
                    // Two linking conflicts: a Facebook account already tied to another user, and
                    // a user who already has one. The second uses the generic something_went_wrong
                    // title.
                    case ErrorConstants.Auth.ATTACH_TO_USER_FACEBOOK_ACCOUNT_CONNECTED_TO_ANOTHER_USER:
                        resIdTitle = R.string.facebook_account_already_connected;
                        resIdMessage =  R.string.facebook_account_is_connected_to_another_user;
                        TrackingHelper.getInstance().trackError("usr_auth_fbacc_already_exists_1500");
                        break;
                    case ErrorConstants.Auth.ATTACH_TO_USER_USER_HAS_ALREADY_CONNECTED_FACEBOOK_ACCOUNT:
                        resIdTitle = R.string.something_went_wrong;
                        resIdMessage = R.string.user_has_already_a_connected_facebook_account;
                        TrackingHelper.getInstance().trackError("usr_auth_usrfb_already_exists_1501");
                        break;
                }
                break;
            // Every listed internal subcode sends a tracking event, and all but the last show the
            // contact-support message.
            case ErrorConstants.INTERNAL_ERROR:
                switch (errorModel.subcode) {
                    case ErrorConstants.Internal.DB_USER_CREATION_FAIL:
                        resIdTitle = R.string.unable_to_create_new_user;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("usr_not_created_in_db_2001");
                        break;
                    case ErrorConstants.Internal.DB_USER_GAME_RELATION_FAILED:
                        resIdTitle = R.string.user_game_relation_failed;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("usr_game_rel_not_ceated_in_db_2002");
                        break;
                    case ErrorConstants.Internal.DB_USER_AUTH_RELATION_FAILED:
                        resIdTitle = R.string.user_authentication_relataion_failed;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("usr_auth_rel_not_created_in_db_2003");
                        break;
                    case ErrorConstants.Internal.PASSWORD_HASH_CREATION_FAILED:
                        resIdTitle = R.string.password_creation_failed;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("usr_pw_hash_not_created_2004");
                        break;
                    case ErrorConstants.Internal.ACCESS_TOKEN_HAS_NO_DATA:
                        resIdTitle = R.string.invalid_access_token;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("access_token_no_data_2005");
                        break;
                    case ErrorConstants.Internal.USER_MISSING_DATA:
                        resIdTitle = R.string.user_is_missing_data;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("usr_not_created_missing_data_2006");
                        break;
                    // This and the next three reset failures show identical text; their tracking
                    // names are the only way to tell them apart.
                    case ErrorConstants.Internal.DB_PASSWORD_RESET_CREATION_FAILED:
                        resIdTitle = R.string.password_reset_failed;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("usr_pw_rset_not_created_2007");
                        break;
                    case ErrorConstants.Internal.PASSWORD_RESET_EMAIL_FAILED_TO_SEND:
                        resIdTitle = R.string.password_reset_failed;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("pw_rset_mail_send_fail_2008");
                        break;
                    case ErrorConstants.Internal.DB_NEW_PASSWORD_CREATION_FAILED:
                        resIdTitle = R.string.password_reset_failed;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("new_pw_not_saved_2009");
                        break;
                    case ErrorConstants.Internal.DB_UPDATE_USER_PASSWORD_RESET_FAILED:
                        resIdTitle = R.string.password_reset_failed;
                        resIdMessage =  R.string.something_went_wrong_please_contact_support;
                        TrackingHelper.getInstance().trackError
                                ("usr_pw_rset_not_updated_in_db_2010");
                        break;
                    case ErrorConstants.Internal.USER_CONNECTION_DATA_INVALID_TYPE:
                        resIdTitle = R.string.something_went_wrong;
                        resIdMessage =  R.string.cannot_fetch_user_connection_data_with_invalid_type;
                        TrackingHelper.getInstance().trackError
                                ("usr_con_data_not_fetched_w_inv_type_2011");
                        break;
                }
                break;
            // The Facebook and Google families each handle one subcode; any other subcode in these
            // families falls through to the server message.
            case ErrorConstants.FACEBOOK_ERROR:
                switch (errorModel.subcode) {
                    case ErrorConstants.Facebook.ERROR_FETCHING_USER_DATA_BY_ACCESS_TOKEN:
                        resIdTitle = R.string.something_went_wrong;
                        resIdMessage = R.string.impossible_to_fetch_facebook_user;
                        TrackingHelper.getInstance().trackError
                                ("fb_usr_data_access_token_error_3001");
                        break;
                }
                break;
            case ErrorConstants.GOOGLE_ERROR:
                switch (errorModel.subcode) {
                    case ErrorConstants.Google.ERROR_FETCHING_USER_DATA_BY_ACCESS_TOKEN:
                        resIdTitle = R.string.something_went_wrong;
                        resIdMessage = R.string.impossible_to_fetch_googlex_user;
                        TrackingHelper.getInstance().trackError
                                ("gpl_usr_data_access_token_error_4001");
                        break;
                }
                break;
        }
        // Unknown code/subcode: fall back to the server's own message
        if (resIdTitle == -1) {
            // The model's message becomes the title as it is, so a null message gives a null title
            // entry. Example: AUTH_ERROR with an unlisted subcode leaves resIdTitle at -1 and ends
            // up here.
            return new String [] {
                    errorModel.message,
                    context.getString(R.string.please_try_again)
            };
        } else {
            // The same branch set both ids, so getString is never called with -1 here.
            return new String[] {
                    context.getString(resIdTitle),
                    context.getString(resIdMessage)
            };
        }
    }
}
