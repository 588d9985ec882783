/*
 * Lists GetNoticeRoomInnerBean rooms in a RecyclerView and passes the position of a tapped row to
 * a listener. Each row is item_recommend_house, whose views the holder binds through ButterKnife
 * when it is created. onBindViewHolder loads the picture with Glide and writes location, name and
 * mNum into the text views. The adapter keeps a reference to the caller's list, not a copy, so any
 * change the caller makes must be followed by a notify call.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.GetNoticeRoomInnerBean;
import cn.gardavio.myktv.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HouseAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * Overwritten by the constructor with the caller's list; a null list counts as zero rows in
	 * getItemCount.
	 */
	private List< GetNoticeRoomInnerBean > mList = new ArrayList<>();
	private Context mContext;
	private OnLoadHouseListener onLoadHouseListener;

	public HouseAttentionAdapter( Context mContext , List< GetNoticeRoomInnerBean > list ) {
		this.mContext = mContext;
		mList = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType ) {
		View view = LayoutInflater.from( mContext ).inflate( R.layout.item_recommend_house , parent , false );
		return new HouseRecomViewHolder( view );
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder , int position ) {
		if ( holder instanceof HouseRecomViewHolder ) {
			HouseRecomViewHolder viewHolder = ( HouseRecomViewHolder ) holder;
			final GetNoticeRoomInnerBean item = mList.get( position );
			// Glide shows the placeholder until the image arrives and the error image on failure,
			// rounding corners to 10dp in pixels.
			Glide.with( mContext )
					.load( item.mPicture )
					.error( R.mipmap.jiazaishibai )
					.placeholder( R.mipmap.morenfangjiantupian )
					.apply( RequestOptions.bitmapTransform( new RoundedCorners( ScreenUtil.dp2px( mContext , 10 ) ) ) )
					.into( viewHolder.mIvIcon );
			viewHolder.mTvCity.setText( item.mLocation );
			viewHolder.mTvHouseName.setText( item.mName );
			// Built as a string because setText with a bare int would look the number up as a
			// resource id.
			viewHolder.mTvHouseHits.setText( "" + item.mNum );
		}
	}

	/**
	 * The position doubles as the view type, so a holder is recycled only for its own position;
	 * all types inflate the same layout.
	 */
	@Override
	public int getItemViewType( int position ) {
		return position;
	}

	@Override
	public int getItemCount() {
		return mList != null ? mList.size() : 0;
	}

	/**
	 * Non-static so onClick can reach onLoadHouseListener on the enclosing adapter.
	 */
	public class HouseRecomViewHolder extends RecyclerView.ViewHolder{

		ImageView mIvIcon;
		TextView  mTvCity;
		TextView  mTvHouseName;
		TextView  mTvHouseHits;

		public HouseRecomViewHolder( View itemView ) {
			super( itemView );
			ButterKnife.bind( this , itemView );
			// Attached once per holder; the listener is looked up per click, so setting it later
			// still works.
			itemView.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( View v ) {
					if ( onLoadHouseListener != null ) {
						// Taken at click time so it tracks inserts and removals. It can be
						// NO_POSITION (-1) while the row is being removed; such a click is ignored.
						int position = getAdapterPosition();
						if ( position != RecyclerView.NO_POSITION ) onLoadHouseListener.loadHouse( position );
					}
				}
			} );
		}
	}

	/**
	 * A null listener makes row clicks do nothing.
	 */
	public void setOnLoadHouseListener( OnLoadHouseListener onLoadHouseListener ) {
		this.onLoadHouseListener = onLoadHouseListener;
	}

	public interface OnLoadHouseListener{
		public void loadHouse( int position );
	}
}
