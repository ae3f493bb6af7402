/*
 * Turns a flat grid adapter into a grid with full-width section headers. It keeps a sorted map
 * from combined position to Section and translates every position, view type and id to the base
 * adapter. The RecyclerView must already hold a GridLayoutManager when the constructor runs,
 * because its span lookup is replaced there. setSections must then be called to place the headers.
 * It must be called again whenever the base data changes, because header positions are computed
 * only in that call.
 */
package fenrezo.MomentsNew;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps a grid adapter and puts one header row (title and year) before the first item of each
 * section. Headers take the whole row of the GridLayoutManager; every other position is handed to
 * the base adapter at its own position, i.e. the sectioned position minus the headers before it.
 */
public class SectionedGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header rows use type 0. The base adapter's types are shifted up by one, so they never clash.
     */
    private static final int SECTION_TYPE = 0;

    private final Context mContext;
    private final int mSectionResourceId;
    private final int mYearTextResourceId;
    private final int mTextResourceId;
    private final RecyclerView.Adapter mBaseAdapter;
    /**
     * Keys are the sectioned positions of headers. SparseArray keeps its keys in ascending order,
     * and the early break in sectionedPositionToPosition depends on that order.
     */
    private SparseArray<Section> mSections = new SparseArray<Section>();

    public SectionedGridRecyclerViewAdapter(Context context, int sectionResourceId, int yearTextResourceId, int textResourceId,
                                            RecyclerView recyclerView, RecyclerView.Adapter baseAdapter) {
        mContext = context;
        mSectionResourceId = sectionResourceId;
        mYearTextResourceId = yearTextResourceId;
        mTextResourceId = textResourceId;
        mBaseAdapter = baseAdapter;

        // Every kind of base change is forwarded as a full refresh, so ranges never need mapping
        // through the header offsets; the sections themselves are not recomputed here.
        mBaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });

        final GridLayoutManager layoutManager = (GridLayoutManager) (recyclerView.getLayoutManager());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three columns a header returns 3 and an item returns 1, so a header fills a
                // row of its own.
                return (isSectionHeaderPosition(position)) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView year;

        public SectionViewHolder(View view, int textResourceId, int yearTextResourceId) {
            super(view);
            title = (TextView) view.findViewById(textResourceId);
            year = (TextView) view.findViewById(yearTextResourceId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        if (typeView == SECTION_TYPE) {
            final View view = LayoutInflater.from(mContext).inflate(mSectionResourceId, parent, false);
            return new SectionViewHolder(view, mTextResourceId, mYearTextResourceId);
        } else {
            // Types other than 0 were raised by one in getItemViewType, so one is taken off before
            // asking the base adapter.
            return mBaseAdapter.onCreateViewHolder(parent, typeView - 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
        if (isSectionHeaderPosition(position)) {
            Section section = mSections.get(position);
            ((SectionViewHolder) sectionViewHolder).title.setText(section.title);
            ((SectionViewHolder) sectionViewHolder).year.setText(section.year);
        } else {
            mBaseAdapter.onBindViewHolder(sectionViewHolder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, base type 0 becomes 1 and base type 2 becomes 3, leaving 0 free for
        // headers.
        return isSectionHeaderPosition(position)
                ? SECTION_TYPE
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    /**
     * One section: the base adapter position of its first item, its title and its year.
     */
    public static class Section {
        int firstPosition;
        /**
         * Filled in by setSections; stays 0 until then.
         */
        int sectionedPosition;
        CharSequence title;
        CharSequence year;

        public Section(int firstPosition, String title, String year) {
            this.firstPosition = firstPosition;
            this.title = title;
            this.year = year;
        }
    }

    public void setSections(Section[] sections) {
        mSections.clear();

        // Sorts the caller's array in place by firstPosition. Sections with equal starts keep
        // their relative order, because Arrays.sort on objects is stable.
        Arrays.sort(sections, new Comparator<Section>() {
            @Override
            public int compare(Section o, Section o1) {
                return (o.firstPosition == o1.firstPosition)
                        ? 0
                        : ((o.firstPosition < o1.firstPosition) ? -1 : 1);
            }
        });

        // Each header moves every later row down by one.
        int offset = 0;
        for (Section section : sections) {
            // Starts 0, 4 and 6 give header positions 0, 5 and 8. Two sections with the same start
            // get adjacent headers, and the first of them then has no items under it.
            section.sectionedPosition = section.firstPosition + offset;
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }

        notifyDataSetChanged();
    }

    /**
     * With headers at 0, 5 and 8, position 6 passes two headers and maps to 4, and position 9
     * passes three headers and maps to 6. A header position gives NO_POSITION.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    public boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by header index, for example MAX_VALUE,
        // MAX_VALUE - 1 and MAX_VALUE - 2 for three headers. Base ids are passed through
        // unchanged.
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemCount() {
        // For example, 11 base items and 3 sections give 14 rows.
        return mBaseAdapter.getItemCount() + mSections.size();
    }
}
