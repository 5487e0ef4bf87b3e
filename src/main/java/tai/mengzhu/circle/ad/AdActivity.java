package tai.mengzhu.circle.ad;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Stand-in: in the full app this base shows ads. Ad services are not rebuilt here, so it adds
 * nothing to BaseActivity.
 */
public abstract class AdActivity extends BaseActivity {
}
