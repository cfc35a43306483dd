/*
 * Shows an array of Module entries as grid cells, each a text label with its icon drawn above the
 * text. getView reuses recycled cells through a ModuleViewHolder kept in the view tag. For module
 * 15 it switches to a gray icon and gray text, depending on the logged-in user and vehicle.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.bean.Module;

public class ModuleGridAdapter extends BaseAdapter {

    public ModuleGridAdapter(Context ctx, Module[] modules) {
        this.context = ctx;
        this.modules = modules;
    }

    public Context context;
    public Module[] modules;

    @Override
    public int getCount() {
        return modules.length;
    }

    @Override
    public Object getItem(int position) {
        return modules[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated once for each new cell. Recycled cells keep their holder in the tag, so
            // findViewById runs only here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_grid, null);
            convertView.setTag(new ModuleViewHolder(convertView));
        }
        ModuleViewHolder mHolder = (ModuleViewHolder) convertView.getTag();
        Module module = (Module) getItem(position);
        mHolder.getNameView().setText(module.moduleName);
        Drawable drawable  = context.getResources().getDrawable(module.imgId);
        // Color and icon are reset on every call because a recycled cell may still show the gray
        // state of module 15.
        mHolder.getNameView().setTextColor(Color.WHITE);

        // Any failure, such as missing login data, is swallowed and leaves the cell with its
        // normal icon.
        try {
            // 用户类型不为1、TCU未验证或服务状态为0时，模块15显示灰色图标和文字
            if ((LoginManager.getInstance().getUserinfo().getUsertype() != 1 || "false".equals(LoginManager.getInstance().getVehicle().getValidateTcu())
                    || LoginManager.getInstance().getUserinfo().getServicestate() == 0) && module.moduleId ==15 ){
                // The gray swap needs moduleId 15 plus at least one of these: user type other than
                // 1, validateTcu exactly "false", or service state 0. For example, a type-1 user
                // with a validated TCU and service state 1 keeps the normal icon.
                drawable = context.getResources().getDrawable(R.drawable.msg_locate_gray);
                mHolder.getNameView().setTextColor(Color.GRAY);
            }
        } catch (Exception e) {
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its intrinsic size first. Placing it in the top slot puts it above the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mHolder.getNameView().setCompoundDrawables(null, drawable, null , null);

        return convertView;
    }

    public class ModuleViewHolder {
        public TextView     nameView;

        public ModuleViewHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.txt_module_name_in_grid_view);
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
