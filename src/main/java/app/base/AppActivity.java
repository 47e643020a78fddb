package app.base;

import com.garrario.module_base.base.SupportActivity;

/**
 * The app's activity base: an activity whose fragments form one Fragmentation back stack.
 */
public abstract class AppActivity extends SupportActivity {
}
