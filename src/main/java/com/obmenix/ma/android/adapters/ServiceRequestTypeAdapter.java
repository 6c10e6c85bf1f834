/*
 * Shows service request types grouped under zone headers in one flat RecyclerView list, with each
 * entry typed as a header item or a request-type item. setServiceRequestTypes rebuilds that list
 * from a map of zone title to request types and records the current selection id and the details
 * flag. Binding then marks the selected row and shows a privacy label where needed. A tap on a row
 * decides from the selection and the flag whether the listener should show details, and it may
 * move the selection. The click subscriptions of all holders live in one adapter-wide disposable
 * that dispose() releases.
 */
package com.obmenix.ma.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmenix.base.objects.DetailedServiceRequestType;
import com.obmenix.base.objects.ServiceRequestType;
import com.obmenix.base.util.ObjectUtil;
import com.obmenix.base.util.ViewExtensionsKt;
import com.obmenix.ma.android.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import java9.util.stream.IntStream;

public class ServiceRequestTypeAdapter extends RecyclerView.Adapter<BaseViewHolder<TypedAdapterItem>> {

    public interface OnItemClickListener {
        void onServiceRequestTypeItemClicked(ServiceRequestType item, boolean showDetails);
    }
    private final OnItemClickListener onItemClickListener;

    private static final int VIEW_TYPE_ZONE = 1;
    private static final int VIEW_TYPE_SERVICE_REQUEST_TYPE = 2;

    /**
     * Holds the same list object the constructor received, so rebuilding it here also changes the
     * caller's list.
     */
    private List<TypedAdapterItem> serviceRequestTypes;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Compared as a string against request-type ids; while it is null, no row shows the check
     * mark.
     */
    private String serviceRequestTypeSelectionId;
    private boolean detailsPresent;

    public ServiceRequestTypeAdapter(List<TypedAdapterItem> serviceRequestTypes, OnItemClickListener onItemClickListener) {
        this.serviceRequestTypes = serviceRequestTypes;
        this.onItemClickListener = onItemClickListener;
    }

    public void dispose() {
        disposables.dispose();
    }

    @Override
    public void onViewRecycled(BaseViewHolder<TypedAdapterItem> holder) {
        super.onViewRecycled(holder);
    }

    public void setServiceRequestTypes(
        Map<String, List<ServiceRequestType>> map,
        String serviceRequestTypeSelectionId,
        boolean detailsPresent
    ) {
        // The list is cleared in place rather than replaced, so the caller's reference stays in
        // step with what the adapter shows.
        serviceRequestTypes.clear();

        this.serviceRequestTypeSelectionId = serviceRequestTypeSelectionId;
        this.detailsPresent = detailsPresent;

        // Zones come out in the map's iteration order and each header precedes its own types; for
        // example {North: [a, b], South: [c]} becomes [North, a, b, South, c], five items.
        for (Map.Entry<String, List<ServiceRequestType>> entry : map.entrySet()) {
            ZoneItem zoneItem = new ZoneItem();
            zoneItem.title = entry.getKey();
            serviceRequestTypes.add(zoneItem);

            for (ServiceRequestType requestType : entry.getValue()) {
                RequestTypeItem requestTypeItem = new RequestTypeItem();
                requestTypeItem.requestType = requestType;
                serviceRequestTypes.add(requestTypeItem);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Scans every position and keeps the last one whose id matches, so the result is the last
     * match among duplicate ids. A null argument or no match both give 0; for [North, a, b] and
     * the id of b the result is 2.
     */
    public int getPosition(DetailedServiceRequestType requestType) {
        if (requestType == null) return 0;

        // An AtomicInteger serves as a mutable holder, because the lambda cannot assign to a local
        // variable.
        AtomicInteger position = new AtomicInteger();
        IntStream.range(0, serviceRequestTypes.size()).forEachOrdered(value -> {
            TypedAdapterItem item = serviceRequestTypes.get(value);
            if (item.getViewType() == VIEW_TYPE_SERVICE_REQUEST_TYPE &&
                ((RequestTypeItem) item).requestType.getId().equals(requestType.getId())) {
                position.set(value);
            }
        });

        return position.get();
    }

    @Override
    public BaseViewHolder<TypedAdapterItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The view type comes from getItemViewType, so only the two item kinds can reach here.
        switch (viewType) {
            case VIEW_TYPE_ZONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_request_type_header_row, parent, false);
                return new ZoneViewHolder(view);
            case VIEW_TYPE_SERVICE_REQUEST_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_request_type_row, parent, false);
                return new RequestTypeViewHolder(view);
            default:
                throw new IllegalStateException("Invalid view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<TypedAdapterItem> holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return serviceRequestTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    private TypedAdapterItem getItem(int position) {
        return serviceRequestTypes.get(position);
    }

    public static class ZoneItem implements TypedAdapterItem {
        public int id;
        public String title;

        @Override
        public int getViewType() {
            return VIEW_TYPE_ZONE;
        }
    }

    public static class RequestTypeItem implements TypedAdapterItem {
        ServiceRequestType requestType;

        @Override
        public int getViewType() {
            return VIEW_TYPE_SERVICE_REQUEST_TYPE;
        }
    }

    class ZoneViewHolder extends BaseViewHolder<TypedAdapterItem> {
        @BindView(R.id.zone_header)
        TextView zoneHeader;

        ZoneViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(TypedAdapterItem item) {
            if (item.getViewType() != VIEW_TYPE_ZONE) {
                return;
            }

            zoneHeader.setText(((ZoneItem)item).title);
        }
    }

    class RequestTypeViewHolder extends BaseViewHolder<TypedAdapterItem> {
        @BindView(R.id.service_request_type)
        TextView serviceRequestType;
        @BindView(R.id.selected_request)
        ImageView selectedRequest;
        @BindView(R.id.service_request_type_container)
        View requestTypeContainer;
        @BindView(R.id.service_request_type_privacy_label)
        View privateRequestLabel;

        RequestTypeViewHolder(View itemView) {
            super(itemView);

            // Relies on requestTypeContainer already being bound when super(itemView) returns,
            // because it is read right after that. The subscription goes into the adapter-wide
            // disposable, so it lasts until dispose() is called and is not released when the view
            // is recycled.
            disposables.add(
                ViewExtensionsKt.throttledClicks(requestTypeContainer, 1000L, TimeUnit.MILLISECONDS)
                    .subscribe((o) -> onServiceRequestTypeClicked()));
        }

        void onServiceRequestTypeClicked() {
            final int adapterPosition = getAdapterPosition();
            // A holder that has lost its position, for example after a data change, ignores the
            // click.
            if (adapterPosition == RecyclerView.NO_POSITION) return;

            // The cast assumes that the clicked holder's position holds a RequestTypeItem, which
            // holds while the list matches the bound views.
            RequestTypeItem item = (RequestTypeItem) serviceRequestTypes.get(adapterPosition);
            // Details are shown only when the flag is set and the clicked id differs from the
            // current selection. With the flag set and selection "5", a tap on "7" gives true and
            // leaves the selection at "5", while a tap on "5" gives false.
            final boolean showDetails = detailsPresent &&
                !ObjectUtil.equals(String.valueOf(item.requestType.getId()), serviceRequestTypeSelectionId);
            // Without details, the clicked type becomes the new selection. With the flag off,
            // every tap selects the type.
            if (!showDetails) serviceRequestTypeSelectionId = item.requestType.getId();
            onItemClickListener.onServiceRequestTypeItemClicked(item.requestType, showDetails);
        }

        @Override
        void bind(TypedAdapterItem item) {
            if (item.getViewType() != VIEW_TYPE_SERVICE_REQUEST_TYPE) {
                return;
            }

            RequestTypeItem requestTypeItem = (RequestTypeItem) item;

            // INVISIBLE keeps the check mark's space, so titles stay aligned whether or not their
            // row is selected.
            if (serviceRequestTypeSelectionId != null && serviceRequestTypeSelectionId.equals(requestTypeItem.requestType.getId())) {
                selectedRequest.setVisibility(View.VISIBLE);
            } else {
                selectedRequest.setVisibility(View.INVISIBLE);
            }

            if (requestTypeItem.requestType.getPrivateVisibility()) {
                privateRequestLabel.setVisibility(View.VISIBLE);

                // Re-lay out the title once the privacy label is shown.
                serviceRequestType.requestLayout();
            } else {
                // GONE frees the label's space for the title when the type is not private.
                privateRequestLabel.setVisibility(View.GONE);
            }

            serviceRequestType.setText(requestTypeItem.requestType.getTitle());
        }
    }
}
