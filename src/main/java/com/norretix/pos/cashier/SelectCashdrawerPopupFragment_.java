/*
 * Adds only a builder. builder().build() returns an instance of this subclass with the builder's
 * arguments set, typed as SelectCashdrawerPopupFragment.
 */
package com.norretix.pos.cashier;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * Builder subclass of SelectCashdrawerPopupFragment; the parent inflates and binds its own views,
 * so nothing is injected here.
 */
public final class SelectCashdrawerPopupFragment_
    extends SelectCashdrawerPopupFragment
{


    public static SelectCashdrawerPopupFragment_.FragmentBuilder_ builder() {
        return new SelectCashdrawerPopupFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectCashdrawerPopupFragment_.FragmentBuilder_, SelectCashdrawerPopupFragment>
    {


        @Override
        public SelectCashdrawerPopupFragment build() {
            // The class overrides no lifecycle method, so the instance behaves like its parent
            // apart from its runtime type.
            SelectCashdrawerPopupFragment_ fragment_ = new SelectCashdrawerPopupFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
