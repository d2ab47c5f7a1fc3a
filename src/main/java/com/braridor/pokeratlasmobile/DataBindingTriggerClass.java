package com.braridor.pokeratlasmobile;

// Intentionally empty; used by the data binding build setup.
public class DataBindingTriggerClass {
}
