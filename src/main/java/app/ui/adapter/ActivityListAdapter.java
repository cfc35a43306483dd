/*
 * Binds Activitys records into RecyclerView rows that show a transformed image, a title and a date
 * line, and reports row clicks through its own OnItemClickListener. The constructor reads the
 * image size and corner radius from dimension resources once and builds two transformations that
 * all rows share. bindItem picks one transformation per row from the item's validlong and status
 * fields. validlong also decides the date text: either a single date from updatetime or a
 * start-to-end range.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zalvodex.acuraapisdk.entity.Activitys;
import com.zalvodex.acuramanager.R;

import app.dialog.transform.RoundedCornerTransform;
import app.dialog.transform.TextPlaceholderTransform;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.util.DensityUtils;

public class ActivityListAdapter extends BaseRecyclerAdapter<Activitys, ActivityListAdapter.ActivityViewHolder> {

    public Context mContext;
    public OnItemClickListener onItemClickListener;
    /**
     * Both transforms are built once in the constructor and reused by every row.
     */
    public RoundedCornerTransform cornerTransform;
    public TextPlaceholderTransform textTransform;

    public ActivityListAdapter(Context context){
        super(context);
        this.mContext = context;
        int width = context.getResources().getDimensionPixelSize(R.dimen.item_activity_image_width);
        int height = context.getResources().getDimensionPixelSize(R.dimen.item_activity_image_height);
        int radius = context.getResources().getDimensionPixelSize(R.dimen.item_activity_image_radius);
        cornerTransform = new RoundedCornerTransform(context, width, height, radius);
        // The placeholder transform gets the expired-activity string from resources along with the
        // same size and radius as the corner transform.
        textTransform = new TextPlaceholderTransform(context, width, height, radius, context.getResources().getString(R.string.txt_activity_expired));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void bindItem(final ActivityViewHolder holder, int position) {
        Activitys item = items.get(position);
        // Choice traced: validlong 1 gives cornerTransform whatever the status is. validlong 0
        // with status 1 gives textTransform. Any other combination, such as validlong 0 with
        // status 2, gives cornerTransform.
        BitmapTransformation transformation;
        if(item.getValidlong() == 1) {
            transformation = cornerTransform;
        } else if(item.getStatus() == 1) {
            transformation = textTransform;
        } else {
            transformation = cornerTransform;
        }
        DrawableRequestBuilder<String> request = Glide.with(mContext).load(item.getPicurl());
        request.placeholder(R.drawable.default_activity_detail);
        request.error(R.drawable.default_activity_detail);
        request.transform(transformation);
        request.into(holder.getImageView());
        holder.getTitleView().setText(item.getMessagetitle());
        // Each date keeps only the first ten characters of the stored string. A null string, or
        // one shorter than ten characters, throws here and stops the bind.
        if(item.getValidlong() == 1) {
            String time = item.getUpdatetime().substring(0, 10);
            holder.getTimeView().setText(String.format(mContext.getResources().getString(R.string.txt_activity_time), time));
        } else {
            String begin = item.getStarttime().substring(0, 10);
            String end = item.getEndtime().substring(0, 10);
            holder.getTimeView().setText(String.format(mContext.getResources().getString(R.string.txt_activity_time_range), begin, end));
        }
        // A new click listener is set on every bind. It reads onItemClickListener and the holder's
        // layout position at click time, so it picks up a listener set later and a row that has
        // moved.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener listener = onItemClickListener;
                if(listener != null) {
                    listener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity;
    }

    @Override
    public ActivityViewHolder createViewHolder(View view) {
        return new ActivityViewHolder(view);
    }

    /**
     * Can be called before or after rows are bound, because clicks look up the listener only when
     * they happen.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ActivityViewHolder extends RecyclerView.ViewHolder{

        public ImageView image;
        public TextView title;
        public TextView time;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_image);
            title = (TextView) itemView.findViewById(R.id.txt_title);
            time = (TextView) itemView.findViewById(R.id.txt_time);
        }

        public ImageView getImageView() {
            return image;
        }
        public TextView getTitleView() {
            return title;
        }
        public TextView getTimeView() {
            return time;
        }
    }
}
