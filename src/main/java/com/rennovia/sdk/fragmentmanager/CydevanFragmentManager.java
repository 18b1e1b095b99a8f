/*
 * Switches SDK screens inside one activity's container view. Each entry point builds a fragment,
 * sometimes with a Bundle of arguments, and passes it to a shared transaction helper that keys
 * screens by the fragment's class string. If a fragment with that tag already exists, it is reused
 * and the new arguments are merged into it. Every switch replaces the container's content and
 * pushes a back-stack entry.
 */
package com.rennovia.sdk.fragmentmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.rennovia.sdk.R;
import com.rennovia.sdk.fragments.AccountTransferFragment;
import com.rennovia.sdk.fragments.InGameFragment;
import com.rennovia.sdk.fragments.LoginFragment;
import com.rennovia.sdk.fragments.PasswordResetFragment;
import com.rennovia.sdk.fragments.RegistrationFragment;
import com.rennovia.sdk.fragments.StartFragment;

public class CydevanFragmentManager {
    /**
     * This is static and shared. Only startInGameFragment and startStartFragment set it, so it
     * stays null until one of them runs, and the other screens leave the last value unchanged.
     */
    public static MajorScreenType currentScreenType;

    public enum MajorScreenType {
        WELCOME,
        INGAME
    }

    public static void startLoginFragment(FragmentActivity activity) {
        // The tag is Class.toString(), for example "class
        // com.rennovia.sdk.fragments.LoginFragment". Lookups must use the same form.
        startFragmentTransaction(
                activity, new LoginFragment(), LoginFragment.class.toString());
    }

    public static void startRegistrationFragment(FragmentActivity activity) {
        startFragmentTransaction(activity, new RegistrationFragment(),
                RegistrationFragment.class.toString());
    }

    public static void startAccountTransferFragment(FragmentActivity activity, String accessToken) {
        Fragment fragment = new AccountTransferFragment();
        Bundle bundle = new Bundle();
        // When an instance with this tag already exists, it is reused and takes this bundle's
        // values.
        bundle.putString("accessToken", accessToken);
        fragment.setArguments(bundle);
        startFragmentTransaction(activity, fragment,
                AccountTransferFragment.class.toString());
    }

    public static void startInGameFragment(FragmentActivity activity) {
        Fragment fragment = new InGameFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        startFragmentTransaction(activity, fragment, InGameFragment.class.toString());
        // Set right after commit, which only schedules the transaction, so this value changes
        // before the screen actually appears.
        currentScreenType = MajorScreenType.INGAME;
    }

    public static void startStartFragment(FragmentActivity activity) {
        Fragment fragment = new StartFragment();
        startFragmentTransaction(activity, fragment, StartFragment.class.toString());
        currentScreenType = MajorScreenType.WELCOME;
    }

    public static void startPasswordResetFragment(FragmentActivity activity, String email) {
        Fragment fragment = new PasswordResetFragment();
        Bundle bundle = new Bundle();
        // Stored under the name "key", so the reset fragment has to read that same name.
        bundle.putString("key", email);
        fragment.setArguments(bundle);
        startFragmentTransaction(activity, fragment, PasswordResetFragment.class.toString());
    }

    private static void startFragmentTransaction
            (FragmentActivity activity, Fragment fragment, String fragmentTag) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction =
                supportFragmentManager.beginTransaction();
        // Reuse an already existing instance with the same tag
        Fragment fragmentByTag = getFragmentByTag(activity, fragmentTag);
        if (fragmentByTag != null) {
            // The freshly built fragment is dropped here; its arguments go into the reused one's.
            if (fragment.getArguments() != null && fragmentByTag.getArguments() != null) {
                fragmentByTag.getArguments().putAll(fragment.getArguments());
            }
            fragment = fragmentByTag;
        }
        transaction.replace(R.id.container, fragment, fragmentTag);
        // Each call pushes an entry, even when the same screen is reopened, so Back steps through
        // every switch.
        transaction.addToBackStack(fragmentTag);
        transaction.commit();
    }

    private static Fragment getFragmentByTag
            (FragmentActivity activity, String fragmentTag) {
        // The search also covers fragments held on the back stack, which is why a screen that was
        // replaced earlier can still be found and reused.
        return activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }
}
