/*
 * Lists HallRoomReturnBean rooms in a RecyclerView, with a footer view type that holds a progress
 * bar. getItemViewType picks the type, onCreateViewHolder inflates either the footer layout or a
 * room row for it, and onBindViewHolder fills the holder by its class. Room rows show the picture
 * via Glide, location and name, and pass their position to the listener on tap. stopLoad sets
 * isNoData and rebinds every row, and the footer's bar is visible only while isNoData is true.
 * mList is the caller's list by reference, so the caller must notify after editing it.
 */
package cn.gardavio.myktv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.gardavio.myktv.R;
import cn.gardavio.myktv.mvp.entity.HallRoomReturnBean;
import cn.gardavio.myktv.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HouseCommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * Negative so it never clashes with content types, which are positions of 0 or more.
	 */
	private static final int TYPE_FOOTER  = -1;    //说明是带有Footer的
	private static final int TYPE_CONTENT = 1;    //说明是不带有header和footer的
	private              List< HallRoomReturnBean > mList = new ArrayList<>();
	private Context mContext;
	private OnLoadHouseListener onLoadHouseListener;
	/**
	 * False until stopLoad sets it to true; no code in this class clears it.
	 */
	private boolean isNoData = false;

	public HouseCommendAdapter( Context mContext , List< HallRoomReturnBean > list ) {
		this.mContext = mContext;
		mList = list;
	}

	/**
	 * Rebinding every row lets a footer already on screen switch its progress bar to visible.
	 */
	public void stopLoad() {
		isNoData = true;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType ) {
		//进行判断显示类型，来创建返回不同的View
		if ( viewType == TYPE_FOOTER ) {
			View view = LayoutInflater.from( mContext )
					.inflate( R.layout.fragment_find_item_footer , parent , false );
			return new HouseCommendViewHolder( view );
		} else {
			View view = LayoutInflater.from( mContext ).inflate( R.layout.item_recommend_house , parent , false );
			return new HouseRecomViewHolder( view );
		}
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder , int position ) {
		// The holder's class picks the branch; a room row reads mList at this position.
		if ( holder instanceof HouseRecomViewHolder ) {
			HouseRecomViewHolder viewHolder = ( HouseRecomViewHolder ) holder;
			final HallRoomReturnBean item = mList.get( position );
			// Placeholder while loading, error image on failure, and corners rounded to 10dp
			// converted to pixels.
			Glide.with( mContext )
					.load( item.mPicture )
					.error( R.mipmap.jiazaishibai )
					.placeholder( R.mipmap.morenfangjiantupian )
					.apply( RequestOptions.bitmapTransform( new RoundedCorners( ScreenUtil.dp2px( mContext , 10 ) ) ) )
					.into( viewHolder.mIvIcon );
			viewHolder.mTvCity.setText( item.mLocation );
			viewHolder.mTvHouseName.setText( item.mName );
		} else if ( holder instanceof HouseCommendViewHolder ) {
			HouseCommendViewHolder viewHolder = ( HouseCommendViewHolder ) holder;
			// Visible once stopLoad has run, hidden before.
			if ( isNoData ) {
				viewHolder.mPbProgress.setVisibility( View.VISIBLE );
			} else {
				viewHolder.mPbProgress.setVisibility( View.GONE );
			}
		}
	}

	/**
	 * A position equal to the list size gives TYPE_FOOTER; every other position is its own type,
	 * so holders are reused only for the same position.
	 */
	@Override
	public int getItemViewType( int position ) {
		// With 3 rooms, position 3 yields -1 and positions 0, 1 and 2 yield themselves.
		if ( mList != null && mList.size() == position ) {
			return TYPE_FOOTER;
		}
		return position;
	}

	@Override
	public int getItemCount() {
		return mList != null ? mList.size() : 0;
	}

	public class HouseRecomViewHolder extends RecyclerView.ViewHolder{

		ImageView mIvIcon;
		TextView  mTvCity;
		TextView  mTvHouseName;
		TextView  mTvHouseHits;

		/**
		 * Views are bound through ButterKnife before the click handler that uses the adapter
		 * position is attached.
		 */
		public HouseRecomViewHolder( View itemView ) {
			super( itemView );
			ButterKnife.bind( this , itemView );
			itemView.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( View v ) {
					// The listener is read per click, so one set after rows are created is still
					// used.
					if ( onLoadHouseListener != null ) {
						// Taken at click time so it follows inserts and removals. It may be
						// NO_POSITION (-1) during removal, and such a click is ignored.
						int position = getAdapterPosition();
						if ( position != RecyclerView.NO_POSITION ) onLoadHouseListener.loadHouse( position );
					}
				}
			} );
		}
	}

	/**
	 * Holder for the footer row; its only view is the progress bar.
	 */
	public class HouseCommendViewHolder extends RecyclerView.ViewHolder{

		ProgressBar mPbProgress;

		public HouseCommendViewHolder( View itemView ) {
			super( itemView );

		}
	}

	/**
	 * Passing null makes taps on room rows do nothing.
	 */
	public void setOnLoadHouseListener( OnLoadHouseListener onLoadHouseListener ) {
		this.onLoadHouseListener = onLoadHouseListener;
	}

	public interface OnLoadHouseListener{
		public void loadHouse( int position );
	}
}
