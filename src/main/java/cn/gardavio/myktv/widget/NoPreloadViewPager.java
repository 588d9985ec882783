/*
 * Wraps the adapter given to setAdapter in an inner adapter that hands ViewPager Placeholder
 * objects for neighbour pages while the stored limit is 0. Selecting a placeholder position fires
 * a data-set change; the placeholder there answers POSITION_NONE and is destroyed, and
 * instantiateItem then asks the real adapter, since that position is now current. Attach and
 * detach register and unregister the wrapper on the real adapter.
 */
package cn.gardavio.myktv.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A ViewPager that, with an offscreen page limit of 0 (the default), creates only the current
 * page. ViewPager keeps at least one page on each side, so the adapter is wrapped: a neighbour
 * page gets an empty placeholder, which is swapped for the real page once it is selected.
 * A limit of 1 or more behaves like ViewPager.
 */
public class NoPreloadViewPager extends ViewPager {

    /** The pager's listener type, as the screens declare it. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /**
     * The limit as requested, floored at 0; only 0 turns on placeholders, while ViewPager itself
     * always gets at least 1.
     */
    private int mOffscreenPageLimit = 0;
    private NoPreloadAdapter mNoPreloadAdapter;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, so it keeps working across setAdapter calls by reading whichever
        // wrapper is current.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page is still a placeholder: let the pager ask again, so it is created.
                if (mNoPreloadAdapter != null && mNoPreloadAdapter.mPlaceholders.contains(position)) {
                    // The pager then asks getItemPosition again, and the placeholder at the
                    // selected position answers POSITION_NONE and is rebuilt as the real page.
                    mNoPreloadAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Stops the old wrapper listening to its adapter, so that adapter's later changes no
        // longer refresh this pager.
        if (mNoPreloadAdapter != null) {
            mNoPreloadAdapter.setObserving(false);
        }
        mNoPreloadAdapter = adapter == null ? null : new NoPreloadAdapter(adapter);
        super.setAdapter(mNoPreloadAdapter);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(limit, 0);
        // E.g. 0 keeps 0 here and passes 1 on; -3 gives 0 and 1; 2 gives 2 and 2.
        super.setOffscreenPageLimit(Math.max(limit, 1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observing was turned off on detach; registering again and refreshing picks up changes
        // the adapter made meanwhile. On first attach the constructor has already registered, so
        // nothing runs.
        if (mNoPreloadAdapter != null && !mNoPreloadAdapter.mObserving) {
            mNoPreloadAdapter.setObserving(true);
            mNoPreloadAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mNoPreloadAdapter != null) {
            mNoPreloadAdapter.setObserving(false);
        }
        super.onDetachedFromWindow();
    }

    /** Stands for a page that was not created because it is not the current one. */
    private static class Placeholder {
        final int position;

        Placeholder(int position) {
            this.position = position;
        }
    }

    private class NoPreloadAdapter extends PagerAdapter {
        final PagerAdapter mAdapter;
        /**
         * Positions now holding a placeholder: added in instantiateItem, removed in destroyItem,
         * read by the selection listener.
         */
        final Set<Integer> mPlaceholders = new HashSet<>();
        final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };
        /**
         * Whether mObserver is registered; setObserving checks it so the observer is never
         * registered or unregistered twice.
         */
        boolean mObserving;

        NoPreloadAdapter(PagerAdapter adapter) {
            mAdapter = adapter;
            setObserving(true);
        }

        private void setObserving(boolean observing) {
            if (observing == mObserving) {
                return;
            }
            mObserving = observing;
            if (observing) {
                mAdapter.registerDataSetObserver(mObserver);
            } else {
                mAdapter.unregisterDataSetObserver(mObserver);
            }
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mAdapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With limit 0 a page other than the current one is not built; only its position is
            // remembered.
            if (mOffscreenPageLimit == 0 && position != getCurrentItem()) {
                mPlaceholders.add(position);
                return new Placeholder(position);
            }
            return mAdapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The real adapter never sees placeholders, which it did not create.
            if (object instanceof Placeholder) {
                mPlaceholders.remove(position);
            } else {
                mAdapter.destroyItem(container, position, object);
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (!(object instanceof Placeholder)) {
                mAdapter.setPrimaryItem(container, position, object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mAdapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A placeholder has no view, so no child matches it.
            return !(object instanceof Placeholder) && mAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof Placeholder) {
                // E.g. current 2 with placeholders at 1 and 3: selecting 3 makes placeholder 3
                // answer POSITION_NONE, while placeholder 1 stays UNCHANGED.
                return ((Placeholder) object).position == getCurrentItem() ? POSITION_NONE : POSITION_UNCHANGED;
            }
            return mAdapter.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mAdapter.getPageTitle(position);
        }

        @Override
        public Parcelable saveState() {
            return mAdapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            mAdapter.restoreState(state, loader);
        }
    }

}
