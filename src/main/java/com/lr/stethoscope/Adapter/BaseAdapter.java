/*
 * Base RecyclerView adapter that creates each row's view by reading the ViewBinding type given as
 * the subclass's type argument and calling that class's static inflate method through reflection.
 * Subclasses supply row binding and item count. The protected binding field is shared by all rows
 * and holds whichever binding was inflated last.
 */
package com.lr.stethoscope.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseAdapter <T extends ViewBinding>
        extends RecyclerView.Adapter<BaseAdapter<T>.ViewHolder>{

    /**
     * Overwritten by each onCreateViewHolder call, so it refers only to the most recently created
     * row.
     */
    protected T binding;

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Requires the runtime class to extend BaseAdapter directly with a concrete binding type,
     * because the type argument is read from the generic superclass.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 1.反射实例化ViewBinding类（子类ViewBinding-->父类ViewBinding）
        // 根据泛型<T extends ViewBinding> 反射得到具体子类的实现类
        // 如BaseAdapter<ListItemRecordBinding>-->ListItemRecordBinding
        Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        Method inflate = null;
        try {
            // 使用反射得到ViewBinding子类的inflate(LayoutInflater, ViewGroup, boolean)
            // 相当于调用ListItemRecordBinding.inflate()
            inflate = viewBindingClass.getDeclaredMethod ("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (T) inflate.invoke(null, LayoutInflater.from(viewGroup.getContext()),viewGroup, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        } finally {
            return new ViewHolder(binding);
        }
    }


}
