package com.sylenix.improvedphantoms.ai;

import java.util.EnumSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * State machine: STALK -> TELEGRAPH -> DIVE -> RECOVER -> STALK, and RETREAT -> STALK. Each
 * m_8037_ call runs one state handler.
 */
public class ImprovedPhantomGoal extends Goal {

    private final Phantom phantom;

    public enum State {
        STALK,      // High altitude orbit
        TELEGRAPH,  // Brief pause before a dive
        DIVE,       // Fast downward swoop
        RECOVER,    // Pull away and climb after a dive
        RETREAT     // Back away before stalking again
    }

    private State currentState = State.STALK;
    /**
     * Reset to 0 by switchState and incremented before the handler runs, so a handler first sees
     * 1.
     */
    private int stateTicks = 0;
    /**
     * Counts down every tick in every state, and m_8056_ does not reset it. STALK can only start a
     * dive once it reaches 0.
     */
    private int cooldownTicks = 0;

    // Standardized Physics & Tuning Parameters
    private final double stalkAltitude = 10.0;
    private final double orbitRadius = 12.0;
    private final double diveSpeed = 0.45;
    private final double stalkSpeed = 0.35;
    private final double recoverHorizontal = 0.35;
    private final double recoverUpward = 0.25;
    private final double retreatSpeed = 0.4;

    private final int diveCooldownMax = 40; // 2 seconds recovery time before stalking again

    private Vec3 diveDirection = Vec3.f_82478_;
    private boolean hasAttackedInDive = false; // Ensures 1 dive = 1 hit max

    public ImprovedPhantomGoal(Phantom phantom) {
        this.phantom = phantom;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = phantom.m_5448_();
        if (target == null || !target.m_6084_()) return false;
        if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Continuing uses exactly the same target checks as starting.
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        this.currentState = State.STALK;
        this.stateTicks = 0;
        this.diveDirection = Vec3.f_82478_;
        this.hasAttackedInDive = false;
        this.phantom.m_20331_(false);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = phantom.m_5448_();
        if (target == null) return;

        stateTicks++;
        if (cooldownTicks > 0) cooldownTicks--;

        // Rather than automatically forcing the phantom to face the target,
        // we update their look direction based on their motion vector.
        Vec3 vel = phantom.m_20184_();
        if (vel.m_82556_() > 0.001) {
            // Project a look target forward relative to their movement direction
            Vec3 lookTarget = phantom.m_20182_().m_82549_(vel.m_82490_(10.0));
            phantom.m_21563_().m_24950_(lookTarget.f_82479_, lookTarget.f_82480_, lookTarget.f_82481_, 30.0F, 30.0F);
        } else {
            // Fallback facing if speed is zeroed out
            phantom.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }

        switch (currentState) {
            case STALK -> handleStalk(target);
            case TELEGRAPH -> handleTelegraph(target);
            case DIVE -> handleDive(target);
            case RECOVER -> handleRecover(target);
            case RETREAT -> handleRetreat();
        }

        // Turn the body and head towards the movement direction
        updateFacingRotation();
    }

    private void handleStalk(LivingEntity target) {
        // Orbit calculation based on game time ticks for fluid circular pathing
        double targetY = target.m_20186_() + stalkAltitude;
        // The angle advances 0.04 per unit of f_19797_, so one full circle takes about 2π/0.04 ≈
        // 157 units.
        double angle = phantom.f_19797_ * 0.04;

        Vec3 orbitPos = new Vec3(
                target.m_20185_() + Math.cos(angle) * orbitRadius,
                targetY,
                target.m_20189_() + Math.sin(angle) * orbitRadius
        );

        flyTowards(orbitPos, stalkSpeed);

        // Check if we should initiate a dive based on cooldown and horizontal alignment
        double horizDistSqr = phantom.m_20182_().m_82546_(target.m_20182_()).m_165925_();
        // Both numbers are squares. The dive starts only when the horizontal distance is over 5
        // (25 = 5²) and m_20280_ is under 400 (20²).
        if (cooldownTicks <= 0 && horizDistSqr > 25.0 && phantom.m_20280_(target) < 400.0) {
            switchState(State.TELEGRAPH);
        }
    }

    private void handleTelegraph(LivingEntity target) {
        // Slow down hard before the dive
        phantom.m_20256_(phantom.m_20184_().m_82490_(0.2));
        phantom.m_21563_().m_24960_(target, 45.0F, 45.0F);

        // Play a warning sound once
        if (stateTicks == 1) {
            phantom.m_9236_().m_5594_(null, phantom.m_20183_(), SoundEvents.f_12230_, SoundSource.HOSTILE, 1.5F, 1.8F);
        }

        // Hovering pause before triggering target lock
        if (stateTicks >= 10) {
            switchState(State.DIVE);
        }
    }

    private void handleDive(LivingEntity target) {
        // Dynamic targeting: bend towards the target's body but keep most of the current heading
        Vec3 targetPos = target.m_146892_().m_82546_(new Vec3(0, 1.0, 0));
        Vec3 desiredDir = targetPos.m_82546_(phantom.m_20182_()).m_82541_();

        // Smooth interpolation turn factor for the dive
        if (diveDirection.equals(Vec3.f_82478_)) {
            diveDirection = desiredDir;
        } else {
            // Each tick adds only 0.15 × desiredDir to the current heading, so the dive bends
            // toward a moving target gradually.
            diveDirection = diveDirection.m_82549_(desiredDir.m_82490_(0.15)).m_82541_();
        }

        Vec3 diveMotion = diveDirection.m_82490_(diveSpeed);
        phantom.m_20256_(diveMotion);

        double reach = (phantom.m_20205_() * 0.8) + (target.m_20205_() * 0.8) + 0.5;
        double distSqr = phantom.m_20280_(target);

        // At most one m_7327_ per dive, because the hit immediately leaves DIVE.
        if (distSqr <= reach * reach && !hasAttackedInDive) {
            phantom.m_7327_(target);
            hasAttackedInDive = true;

            switchState(State.RECOVER);
            return;
        }

        // If we failed to hit or dived below the target, exit gracefully
        if (phantom.m_20186_() <= target.m_20186_() + 0.2 || stateTicks > 45) {
            switchState(State.RECOVER);
        }
    }

    private void handleRecover(LivingEntity target) {
        // Fly away from the target horizontally while climbing
        Vec3 toTarget = phantom.m_20182_().m_82546_(target.m_20182_());
        Vec3 horizontalDir = new Vec3(toTarget.f_82479_, 0.0, toTarget.f_82481_).m_82541_();

        // Directly above the target there is no horizontal component to push along, so m_20154_ is
        // used instead.
        if (horizontalDir.m_82556_() < 0.001) {
            horizontalDir = phantom.m_20154_();
        }

        Vec3 recoveryMotion = horizontalDir.m_82490_(recoverHorizontal).m_82520_(0.0, recoverUpward, 0.0);
        phantom.m_20256_(recoveryMotion);

        // Once timed out, resume stalking
        if (stateTicks >= 18) {
            this.cooldownTicks = diveCooldownMax;
            switchState(State.STALK);
        }
    }

    private void handleRetreat() {
        // Fly backwards from the current facing while climbing slightly
        Vec3 look = phantom.m_20154_();
        Vec3 retreatVec = new Vec3(-look.f_82479_, 0.15, -look.f_82481_).m_82541_().m_82490_(retreatSpeed);
        phantom.m_20256_(retreatVec);

        if (stateTicks >= 20) {
            // Half of diveCooldownMax.
            this.cooldownTicks = 20; // Faster recovery out of retreat to re-engage faster
            switchState(State.STALK);
        }
    }

    /**
     * Turns the Phantom's body and head towards its movement direction, limited per tick.
     */
    private void updateFacingRotation() {
        Vec3 vel = phantom.m_20184_();
        if (vel.m_82556_() > 0.002) {
            double horizDist = Math.sqrt(vel.f_82479_ * vel.f_82479_ + vel.f_82481_ * vel.f_82481_);

            // Calculate desired angles based on movement vectors
            float targetYaw = (float) (Mth.m_14136_(vel.f_82481_, vel.f_82479_) * (180.0 / Math.PI)) - 90.0F;
            float targetPitch = (float) -(Mth.m_14136_(vel.f_82480_, horizDist) * (180.0 / Math.PI));

            // Smooth turning interpolation factors to prevent instant snapping
            phantom.f_19859_ = phantom.m_146908_();
            phantom.f_19860_ = phantom.m_146909_();
            phantom.f_20884_ = phantom.f_20883_;
            phantom.f_20886_ = phantom.f_20885_;

            float newYaw = rotlerp(phantom.m_146908_(), targetYaw, 30.0F); // 30 deg/tick max turn speed
            float newPitch = rotlerp(phantom.m_146909_(), targetPitch, 30.0F);

            phantom.m_146922_(newYaw);
            phantom.m_146926_(newPitch);
            phantom.f_20885_ = newYaw;
            // The body turns at most 20 per tick, following the head, which turns at most 30.
            phantom.f_20883_ = rotlerp(phantom.f_20883_, newYaw, 20.0F);
        }
    }

    private float rotlerp(float current, float target, float maxChange) {
        float delta = Mth.m_14177_(target - current);
        return current + Mth.m_14036_(delta, -maxChange, maxChange);
    }

    private void flyTowards(Vec3 pos, double speed) {
        Vec3 dir = pos.m_82546_(phantom.m_20182_()).m_82541_();
        phantom.m_20256_(dir.m_82490_(speed));
    }

    private void switchState(State newState) {
        this.currentState = newState;
        this.stateTicks = 0;
        // Clearing the flag on every switch means each new dive starts able to hit once.
        this.hasAttackedInDive = false;

        if (newState == State.DIVE) {
            LivingEntity target = phantom.m_5448_();
            if (target != null) {
                // Set initial dive direction straight at the eye
                this.diveDirection = target.m_146892_().m_82546_(phantom.m_20182_()).m_82541_();
            } else {
                this.diveDirection = Vec3.f_82478_;
            }
        }
    }

    public void triggerRetreat() {
        // Enters RECOVER, not RETREAT. After 18 ticks this sets the full 40-tick cooldown.
        switchState(State.RECOVER);
    }

    public State getCurrentState() {
        return currentState;
    }
}
