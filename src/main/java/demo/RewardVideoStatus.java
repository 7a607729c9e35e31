/*
 * Three constants naming how a rewarded video ended: reward, close, error.
 */
package demo;

enum RewardVideoStatus {
    reward,
    close,
    error
}
