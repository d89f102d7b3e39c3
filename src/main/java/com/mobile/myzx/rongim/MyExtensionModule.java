/*
 * Extends the IM kit's default extension module. For any conversation type it takes the
 * superclass's plugin list, appends a new CameraPlugin to that same list and returns it.
 */
package com.mobile.myzx.rongim;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Introduce：自定义扩展模块，在默认插件之外提供相机插件
 */
public class MyExtensionModule extends DefaultExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        plugins.add(new CameraPlugin());
        return plugins;
    }
}
