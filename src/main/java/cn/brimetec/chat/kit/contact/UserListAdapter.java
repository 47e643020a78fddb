package cn.brimetec.chat.kit.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.LayoutRes;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.contact.viewholder.UserViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.footer.FooterViewHolder;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;
import cn.wildfirechat.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact list: header rows (each of its own holder class and value), then the user rows, then
 * footer rows. Header and footer holders are made from their class's @LayoutRes and their
 * (Fragment, UserListAdapter, View) constructor.
 */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTACT = 0;
    private static final int TYPE_HOLDER_BASE = 1000;

    protected final Fragment fragment;
    protected List<UIUserInfo> users = new ArrayList<>();
    private final List<Class<? extends HeaderViewHolder>> headerClasses = new ArrayList<>();
    private final List<HeaderValue> headerValues = new ArrayList<>();
    private final List<Class<? extends FooterViewHolder>> footerClasses = new ArrayList<>();
    private final List<Object> footerValues = new ArrayList<>();
    // header and footer holder classes seen so far; a class's view type is its index here
    private final List<Class<?>> holderTypes = new ArrayList<>();
    protected OnUserClickListener onUserClickListener;
    protected OnHeaderClickListener onHeaderClickListener;
    protected OnFooterClickListener onFooterClickListener;

    public UserListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setUsers(List<UIUserInfo> users) {
        this.users = users == null ? new ArrayList<>() : users;
        notifyDataSetChanged();
    }

    public List<UIUserInfo> getUsers() {
        return users;
    }

    public int getContactCount() {
        return users.size();
    }

    public int getHeaderCount() {
        return headerClasses.size();
    }

    public void addHeaderViewHolder(Class<? extends HeaderViewHolder> clazz, HeaderValue value) {
        headerClasses.add(clazz);
        headerValues.add(value);
        notifyItemInserted(headerClasses.size() - 1);
    }

    /** Shows a new value in the header at index (in the order added). */
    public void updateHeader(int index, HeaderValue value) {
        if (index < 0 || index >= headerValues.size()) {
            return;
        }
        headerValues.set(index, value);
        notifyItemChanged(index);
    }

    public void clearHeader() {
        headerClasses.clear();
        headerValues.clear();
        notifyDataSetChanged();
    }

    public void addFooterViewHolder(Class<? extends FooterViewHolder> clazz, Object value) {
        footerClasses.add(clazz);
        footerValues.add(value);
        notifyItemInserted(getItemCount() - 1);
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.onUserClickListener = listener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        this.onFooterClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int headers = headerClasses.size();
        Class<?> clazz;
        if (position < headers) {
            clazz = headerClasses.get(position);
        } else if (position < headers + users.size()) {
            return TYPE_CONTACT;
        } else {
            clazz = footerClasses.get(position - headers - users.size());
        }
        int index = holderTypes.indexOf(clazz);
        if (index < 0) {
            holderTypes.add(clazz);
            index = holderTypes.size() - 1;
        }
        return TYPE_HOLDER_BASE + index;
    }

    /**
     * A tap on a header reports its index among the headers, a tap on a footer its index among
     * the footers, both read when the tap happens.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < TYPE_HOLDER_BASE) {
            return onCreateContactViewHolder(parent, viewType);
        }
        Class<? extends RecyclerView.ViewHolder> clazz = (Class<? extends RecyclerView.ViewHolder>) holderTypes.get(viewType - TYPE_HOLDER_BASE);
        RecyclerView.ViewHolder holder = makeHolder(clazz, parent);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int headers = headerClasses.size();
            if (position < headers) {
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onHeaderClick(position);
                }
            } else if (onFooterClickListener != null) {
                onFooterClickListener.onFooterClick(position - headers - users.size());
            }
        });
        return holder;
    }

    /** The holder of a user row; a tap reports the row's user. */
    protected RecyclerView.ViewHolder onCreateContactViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.contact_item_contact, parent, false);
        UserViewHolder holder = new UserViewHolder(fragment, this, itemView);
        itemView.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(holder.getBindContact());
            }
        });
        return holder;
    }

    private RecyclerView.ViewHolder makeHolder(Class<? extends RecyclerView.ViewHolder> clazz, ViewGroup parent) {
        LayoutRes layoutRes = clazz.getAnnotation(LayoutRes.class);
        View itemView = LayoutInflater.from(fragment.getActivity()).inflate(layoutRes.resId(), parent, false);
        try {
            return clazz.getConstructor(Fragment.class, UserListAdapter.class, View.class).newInstance(fragment, this, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + clazz.getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int headers = headerClasses.size();
        if (position < headers) {
            ((HeaderViewHolder) holder).onBind(headerValues.get(position));
        } else if (position < headers + users.size()) {
            ((UserViewHolder) holder).onBind(users.get(position - headers));
        } else {
            ((FooterViewHolder) holder).onBind(footerValues.get(position - headers - users.size()));
        }
    }

    @Override
    public int getItemCount() {
        return headerClasses.size() + users.size() + footerClasses.size();
    }

    public interface OnUserClickListener {
        void onUserClick(UIUserInfo userInfo);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(int index);
    }

    public interface OnFooterClickListener {
        void onFooterClick(int index);
    }
}
