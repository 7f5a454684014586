package me.goldze.mvvmhabit.binding.command;

/**
 * An action without arguments that a BindingCommand runs.
 */
public interface BindingAction {
    void call();
}
